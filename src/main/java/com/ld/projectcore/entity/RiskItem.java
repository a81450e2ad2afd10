/*
 * Serializable pair of an int risk level and a username, with toString printing both.
 */
package com.ld.projectcore.entity;

import java.io.Serializable;

public class RiskItem implements Serializable {
    private static final long serialVersionUID = 1L;
    //风控等级
    public int risk;
    //用户名
    public String username;

    @Override
    public String toString() {
        return "RiskItem{" +
                "risk=" + risk +
                ", username='" + username + '\'' +
                '}';
    }
}
