/*
 * Builds SQL from reflection over the entity classes named by the nearest DatabaseConfig on the
 * database's class chain. createAllTables and dropAllTables issue one CREATE or DROP per entity,
 * and fillTables loads the packaged rule rows with parameterized INSERTs. tableName, columns and
 * sqlType are the shared helpers that turn a class into a table name, its Column fields and their
 * SQLite types. Call createAllTables before fillTables, because the inserts name tables that must
 * already exist.
 */
package app.cleaner;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes and drops the tables of a database from its schema: the entity classes listed in the
 * DatabaseConfig on the database class, each field marked with Column being one column.
 */
public class SchemaCallback {
    /**
     * The database whose runtime class, or one of its superclasses, carries the DatabaseConfig
     * that getEntities reads.
     */
    public final CacheDatabase database;
    public final int version;

    public SchemaCallback(CacheDatabase database, int version) {
        this.database = database;
        this.version = version;
    }

    /**
     * Walks from the concrete class up through its superclasses and returns the entities of the
     * first DatabaseConfig it finds, so a subclass's annotation wins; if none is found, the empty
     * array makes create and drop do nothing.
     */
    public Class<?>[] getEntities() {
        for (Class<?> c = database.getClass(); c != null; c = c.getSuperclass()) {
            DatabaseConfig config = c.getAnnotation(DatabaseConfig.class);
            if (config != null) {
                return config.entities();
            }
        }
        return new Class<?>[0];
    }

    public void createAllTables(SqlDatabase db) {
        for (Class<?> entity : getEntities()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(tableName(entity)).append("` (");
            String primaryKey = null;
            // Each column is its Column name plus its mapped type, and primitives add NOT NULL
            // because they can't hold null. Every column is followed by a comma so that a PRIMARY
            // KEY clause can be appended; if several fields carry PrimaryKey, the last one seen is
            // used.
            for (Field field : columns(entity)) {
                String column = field.getAnnotation(Column.class).name();
                sql.append('`').append(column).append("` ").append(sqlType(field.getType()));
                if (field.getType().isPrimitive()) {
                    sql.append(" NOT NULL");
                }
                sql.append(", ");
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = column;
                }
            }
            // Example: a long id marked PrimaryKey and a String title give CREATE TABLE IF NOT
            // EXISTS `t` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`)). Without a key,
            // the trailing comma and space are cut before the closing parenthesis.
            if (primaryKey != null) {
                sql.append("PRIMARY KEY(`").append(primaryKey).append("`))");
            } else {
                sql.setLength(sql.length() - 2);
                sql.append(')');
            }
            db.execSQL(sql.toString());
        }
    }

    /**
     * Fills the new tables with the junk rules shipped in res/raw/garbage_rules.tsv: blocks parted
     * by a blank line, each a line naming the table and its columns, then one line of values per
     * row (tab-separated; lines starting with # are notes).
     */
    public void fillTables(SqlDatabase db, Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.garbage_rules), StandardCharsets.UTF_8))) {
            String[] header = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.isEmpty()) {
                    header = null;
                } else if (!line.startsWith("#")) {
                    // The header is split with limit 0, which drops trailing empty cells, while
                    // data rows use -1 so that empty trailing values are kept: "a\tb\t" gives
                    // three cells, not two.
                    String[] cells = line.split("\t", header == null ? 0 : -1);
                    if (header == null) {
                        header = cells;
                        continue;
                    }
                    // The header's first cell names the table and the rest name its columns; one
                    // placeholder is made per row cell, and the cells are bound as the arguments.
                    StringBuilder sql = new StringBuilder("INSERT INTO `").append(header[0]).append("` (");
                    for (int i = 1; i < header.length; i++) {
                        sql.append(i == 1 ? "`" : ", `").append(header[i]).append('`');
                    }
                    sql.append(") VALUES (?");
                    for (int i = 1; i < cells.length; i++) {
                        sql.append(", ?");
                    }
                    db.execSQL(sql.append(')').toString(), cells);
                }
            }
        } catch (IOException e) {
            // A read failure of the packaged resource becomes an unchecked exception, which aborts
            // the caller's create or upgrade.
            throw new IllegalStateException(e);
        }
    }

    public void dropAllTables(SqlDatabase db) {
        for (Class<?> entity : getEntities()) {
            db.execSQL("DROP TABLE IF EXISTS `" + tableName(entity) + "`");
        }
    }

    public static String tableName(Class<?> entity) {
        Entity annotation = entity.getAnnotation(Entity.class);
        // An absent annotation or an empty tableName falls back to the class's simple name.
        return annotation == null || annotation.tableName().isEmpty() ? entity.getSimpleName() : annotation.tableName();
    }

    public static List<Field> columns(Class<?> entity) {
        List<Field> fields = new ArrayList<>();
        // Only the class's own declared fields are seen, not inherited ones, and their reflection
        // order, which is not guaranteed, sets the column order.
        for (Field field : entity.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static String sqlType(Class<?> type) {
        // int, long, short and boolean, with their Integer, Long and Boolean boxes, map to
        // INTEGER; double and float map to REAL; anything else, including byte, char and Short,
        // maps to TEXT.
        if (type == long.class || type == int.class || type == short.class || type == boolean.class
                || type == Long.class || type == Integer.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
