/*
 * Stores one upgrade's percentage increase and cost through plain getters and setters, together
 * with a list of UpgradeSkill entries.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.players.Player;

import java.util.ArrayList;

public class UpgradeDetails {

    private int perToIncr;

    private int cost;

    ArrayList<UpgradeSkill> list = new ArrayList<UpgradeSkill>();

    public void printUpgradeDetails(Player player) {
        for (int i = 0; i < list.size(); i++) {
        }
    }

    /**
     * Returns the list itself, so callers fill or change this object's skills directly through it.
     */
    public ArrayList<UpgradeSkill> getList() {
        return list;
    }

    public int getPerToIncr() {
        return perToIncr;
    }

    public void setPerToIncr(int perToIncr) {
        this.perToIncr = perToIncr;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

}
