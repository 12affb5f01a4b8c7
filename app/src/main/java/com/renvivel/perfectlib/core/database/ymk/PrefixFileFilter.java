/*
 * File filter that accepts files whose name starts with a fixed prefix; deleteDatabaseFiles uses
 * it to find master-journal files.
 */
package com.renvivel.perfectlib.core.database.ymk;

import java.io.File;
import java.io.FileFilter;

final class PrefixFileFilter implements FileFilter {
   PrefixFileFilter(String prefix) {
      this.prefix = prefix;
   }

   final String prefix;

   @Override
   public boolean accept(File pathname) {
      return pathname.getName().startsWith(prefix);
   }
}
