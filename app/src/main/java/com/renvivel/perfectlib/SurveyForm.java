package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.List;

/**
 * The title, questions and button texts of a survey.
 */
@Keep
@KeepPublicClassMembers
public interface SurveyForm {
  String getTitle();

  String getQuestionText();

  List<SkinCareSurveyForm.Question> getQuestions();

  String getDoneButtonText();

  String getNextButtonText();

  String getPreviousButtonText();
}
