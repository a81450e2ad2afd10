package com.ld.projectcore.entity;

/**
 * A tutorial medal of the medal list: its medal and the page of the lesson.
 */
public class UserMedalResStudyInfo extends UserMedalInfo {
    public String webpage;
}
