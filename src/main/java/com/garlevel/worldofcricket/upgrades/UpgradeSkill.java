package com.garlevel.worldofcricket.upgrades;

/**
 * One row of an upgrade: the stat's name with its value now and after the upgrade.
 */
public final class UpgradeSkill {

	public final String name;
	public final String oldValue;
	public final String newValue;

	public UpgradeSkill(String name, String oldValue, String newValue) {
		this.name = name;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}
}
