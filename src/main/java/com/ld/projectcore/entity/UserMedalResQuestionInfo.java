package com.ld.projectcore.entity;

/**
 * A question-and-answer medal of the medal list: its medal and whether it is answered.
 */
public class UserMedalResQuestionInfo extends UserMedalInfo {
    public String question;
    public boolean answered;
}
