/*
 * Ties table creation to the open lifecycle. onCreate and onUpgrade both build the entity tables,
 * load the rule rows and record identityHash in a one-row table, and onOpen compares the stored
 * value against identityHash and legacyHash. An upgrade drops and rebuilds every entity table, so
 * any rows not in the packaged rules are lost.
 */
package app.cleaner;

import android.database.Cursor;

/**
 * Open callback that makes the schema on first open, remakes it on a version change (there are
 * no migrations), each time filled with the shipped junk rules, and keeps the schema's identity
 * hash in the file, refusing a file whose stored hash is neither the current nor the legacy one.
 */
public class SchemaHashes extends SqlOpenHelper.Callback {
    public static final String IDENTITY_TABLE = "schema_identity";

    public final OpenHelperConfig config;
    public final SchemaCallback delegate;
    public final String identityHash;
    public final String legacyHash;

    public SchemaHashes(OpenHelperConfig config, SchemaCallback delegate, String identityHash, String legacyHash) {
        // The schema version handed to the open helper is the delegate's.
        super(delegate.version);
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SqlDatabase db) {
        delegate.createAllTables(db);
        delegate.fillTables(db, config.context);
        writeIdentity(db);
    }

    @Override
    public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        delegate.fillTables(db, config.context);
        writeIdentity(db);
    }

    @Override
    public void onOpen(SqlDatabase db) {
        String stored = null;
        // Checks sqlite_master first; a file with no identity table is stamped with the current
        // hash and accepted.
        SqlQuery tableQuery = SqlQuery.acquire("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", 1);
        tableQuery.bindString(1, IDENTITY_TABLE);
        try (Cursor cursor = db.query(tableQuery, null)) {
            if (!cursor.moveToFirst()) {
                writeIdentity(db);
                return;
            }
        }
        try (Cursor cursor = db.query("SELECT identity_hash FROM " + IDENTITY_TABLE + " WHERE id = 1")) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        // An identity table without row 1 leaves stored null, which matches neither hash, so the
        // open fails with the message "hash null".
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("The rules database " + config.name + " holds another schema (hash " + stored + ")");
        }
    }

    public void writeIdentity(SqlDatabase db) {
        // INSERT OR REPLACE on the fixed id 1 leaves a single row with id 1, which each create or
        // upgrade overwrites.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + IDENTITY_TABLE + " (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO " + IDENTITY_TABLE + " (id, identity_hash) VALUES (1, ?)", new Object[]{identityHash});
    }
}
