/*
 * Data record mapped to table fpiur, holding an app's name, package name and root path under a
 * long primary key.
 */
package app.cleaner;

@Entity(tableName = "fpiur")
public class RootPathRecord {
    @Column(name = "app_name")
    public String appName;
    /**
     * Field fileInTag holds the root_path column; getRootPath and setRootPath read and write it,
     * so code that uses the accessors never sees the field name.
     */
    @Column(name = "root_path")
    public String fileInTag;
    @PrimaryKey
    @Column(name = "id")
    public long id;
    @Column(name = "package_name")
    public String packageName;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getRootPath() {
        return fileInTag;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRootPath(String rootPath) {
        this.fileInTag = rootPath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
