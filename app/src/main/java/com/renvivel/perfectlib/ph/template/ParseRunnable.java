/*
 * Wraps a database and a parse context in a Runnable that writes the parsed template with
 * TemplateHelper.writeToDatabase when run; unlike ParseCallable, it returns nothing and cannot
 * throw checked exceptions.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

final class ParseRunnable implements Runnable
{
	private final SQLiteDatabase database;
	private final TemplateHelper.ParseContext context;
	
	private ParseRunnable(SQLiteDatabase database, TemplateHelper.ParseContext context)
	{
		this.database = database;
		this.context = context;
	}
	
	public static Runnable create(SQLiteDatabase database, TemplateHelper.ParseContext context)
	{
		return new ParseRunnable(database, context);
	}
	
	@Override
	public void run()
	{
		TemplateHelper.writeToDatabase(database, context);
	}
}
