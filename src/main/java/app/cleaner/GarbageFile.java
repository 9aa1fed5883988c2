/*
 * Data record mapped to table fpic. It holds a file path with its garbage type and name, the
 * owning app's name and package name, and a root path, each exposed through a getter and setter.
 */
package app.cleaner;

@Entity(tableName = "fpic")
public class GarbageFile {
    @Column(name = "file_path")
    public String filePath;
    /**
     * Matched by exact equality in GarbageFileDao.getGarbageFilesByType.
     */
    @Column(name = "garbage_type")
    public String garbageType;
    @Column(name = "app_name")
    public String appName;
    @Column(name = "garbage_name")
    public String garbageName;
    /**
     * Primary key column id; as a primitive long it is 0 until setId is called.
     */
    @PrimaryKey
    @Column(name = "id")
    public long id;
    @Column(name = "package_name")
    public String packageName;
    /**
     * Stored under the column name root_path, the same name RootPathRecord uses.
     */
    @Column(name = "root_path")
    public String rootPath;

    public void setId(long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getGarbageType() {
        return garbageType;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getAppName() {
        return appName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
