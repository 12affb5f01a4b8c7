/*
 * Holds the ordered answers to a survey and serializes them as a JSON array of strings.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Answers of a {@link SurveyForm}.
 */
@Keep
@KeepPublicClassMembers
public final class SurveyAnswer {

  private final List<String> answers;

  /**
   * @param answers The answers sequence.
   */
  public SurveyAnswer(final List<String> answers) {
    // Copies into an immutable list, so later changes to the caller's list have no effect. A null
    // list or a null answer throws.
    this.answers = ImmutableList.copyOf(answers);
  }

  String toJson() {
    // Answers ["a","b"] produce the JSON text ["a","b"].
    return GsonHelper.gson.toJson(answers, new TypeToken<List<String>>() {}.getType());
  }
}
