/*
 * Serializable wrapper whose only field is a list of MedalAwardListItem entries.
 */
package com.ld.projectcore.entity;

import java.io.Serializable;
import java.util.List;

public class MedalAwardListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<MedalAwardListItem> couponConfigList;
}
