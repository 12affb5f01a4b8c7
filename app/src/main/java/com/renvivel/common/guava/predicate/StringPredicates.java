/*
 * Groups Guava string predicates behind static factories, and notEmpty is the one public factory,
 * returning a shared instance that accepts strings that are neither null nor empty. Each
 * predicate's apply casts its Object input to String and passes it to matches, so a non-String
 * input raises ClassCastException. The contains, ends-with and starts-with predicates base equals
 * and hashCode on their fields, so predicates built from equal arguments compare equal. Each
 * toString mirrors the matching factory call.
 */
package com.renvivel.common.guava.predicate;

import android.text.TextUtils;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

public final class StringPredicates {

   private static final class NotEmptyPredicate implements Predicate {
      /**
       * The predicate holds no state, so a single instance serves every caller and notEmpty never
       * allocates.
       */
      static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

      @Override
      public boolean apply(final Object input) {
         return matches((String) input);
      }

      public boolean matches(final String string) {
         // TextUtils.isEmpty treats null and "" alike, so both yield false, while " " yields true.
         return !TextUtils.isEmpty(string);
      }

      @Override
      public String toString() {
         return "StringPredicates.notEmpty()";
      }
   }

   private static final class ContainsPredicate implements Predicate {

      private CharSequence substring;

      @Override
      public boolean apply(final Object input) {
         return matches((String) input);
      }

      public boolean matches(final String string) {
         // A null input yields false instead of a NullPointerException; String.contains accepts
         // any CharSequence as the substring.
         return string != null && string.contains(substring);
      }

      @Override
      public boolean equals(final Object object) {
         if (object instanceof ContainsPredicate) {
            final ContainsPredicate that = (ContainsPredicate) object;
            return substring.equals(that.substring);
         }
         return false;
      }

      @Override
      public int hashCode() {
         return substring.hashCode();
      }

      @Override
      public String toString() {
         return "StringPredicates.contains(" + substring + ")";
      }
   }

   private static final class EndsWithPredicate implements Predicate {

      private String suffix;

      @Override
      public boolean apply(final Object input) {
         return matches((String) input);
      }

      public boolean matches(final String string) {
         return string != null && string.endsWith(suffix);
      }

      @Override
      public boolean equals(final Object object) {
         if (object instanceof EndsWithPredicate) {
            final EndsWithPredicate that = (EndsWithPredicate) object;
            return suffix.equals(that.suffix);
         }
         return false;
      }

      @Override
      public int hashCode() {
         return suffix.hashCode();
      }

      @Override
      public String toString() {
         return "StringPredicates.endsWith(" + suffix + ")";
      }
   }

   private static final class StartsWithPredicate implements Predicate {

      private String prefix;
      private int offset;

      @Override
      public boolean apply(final Object object) {
         return matches((String) object);
      }

      public boolean matches(final String string) {
         // Matching begins at the offset, e.g. prefix "lo" at offset 3 matches "hello"; a negative
         // or too-large offset gives false rather than an exception.
         return string != null && string.startsWith(prefix, offset);
      }

      @Override
      public boolean equals(final Object object) {
         if (object instanceof StartsWithPredicate) {
            final StartsWithPredicate that = (StartsWithPredicate) object;
            return prefix.equals(that.prefix) && offset == that.offset;
         }
         return false;
      }

      @Override
      public int hashCode() {
         // Hashes both fields that equals compares, which keeps hashCode consistent with equals.
         return Objects.hashAll(new Object[]{prefix, offset});
      }

      @Override
      public String toString() {
         return "StringPredicates.startsWith(" + prefix + ", " + offset + ")";
      }
   }

   private StringPredicates() {
   }

   public static Predicate<String> notEmpty() {
      // The shared instance is returned as Predicate<String>; it holds no state, so one object
      // serves every caller.
      return NotEmptyPredicate.INSTANCE;
   }

}
