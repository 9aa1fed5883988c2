/*
 * Row class of table svp with a primary-key id and three text columns, each field tied to its
 * column by name and exposed through a getter and a setter.
 */
package app.cleaner;

/** Row of table svp: a folder of an app's saved video (file_path, from the storage root). */
@Entity(tableName = "svp")
public class FileEntity {
    /**
     * The id column is the primary key, so each row's id is its unique key in the table.
     */
    @PrimaryKey
    @Column(name = "id")
    public long id;
    @Column(name = "app_name")
    public String appName;
    @Column(name = "file_path")
    public String filePath;
    @Column(name = "package_name")
    public String packageName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
