/*
 * Defers a template import: it captures the GUID, the database, the zip file and the owner, and
 * its run calls TemplateHelper.importTemplate with them, so the import can be queued on an
 * executor and run later. Nothing is read or checked at creation time, so a missing zip file shows
 * up only when run is called.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

final class TemplateFileRunnable implements Runnable {
    private final String guid;
    private final SQLiteDatabase database;
    private final File templateZip;
    private final String owner;

    private TemplateFileRunnable(String guid, SQLiteDatabase database, File templateZip,
                                 String owner) {
        this.guid = guid;
        this.database = database;
        this.templateZip = templateZip;
        this.owner = owner;
    }

    public static Runnable create(String guid, SQLiteDatabase database, File templateZip,
                                  String owner) {
        return new TemplateFileRunnable(guid, database, templateZip, owner);
    }

    public void run() {
        TemplateHelper.importTemplate(this.guid, this.database, this.templateZip, this.owner);
    }
}
