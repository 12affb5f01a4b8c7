/*
 * Maps the two survey question types to their text labels and looks a type up from a label.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public enum SurveyQuestionType {
  CHECK_BOX("CheckBox"),
  MULTIPLE_CHOICE("MultipleChoice");

  final String label;

  SurveyQuestionType(final String label) {
    this.label = label;
  }

  static SurveyQuestionType fromLabel(final String label) {
    for (final SurveyQuestionType type : values()) {
      // Matching ignores case, so "checkbox" gives `CHECK_BOX`. A null or unknown label matches
      // nothing and reaches the exception.
      if (type.label.equalsIgnoreCase(label)) {
        return type;
      }
    }

    throw new IllegalArgumentException("unknown question type " + label);
  }
}
