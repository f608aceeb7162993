/*
 * Holds one player's identity and stats, derives upgrade-scaled batting and bowling values, and
 * copies or persists them. serialize writes the fields in a fixed order through Util, and
 * deserialize reads them back in that same order, so the two must change together. Equality and
 * hashing use playerId alone.
 */
package com.garlevel.worldofcricket.players;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public class Player implements Serilizable {

	public String name;
	public int playerId;
	public int playerSequenceId;

	public int upgradeLevel;

	/**
	 * Integer division drops the units digit, so upgradeLevel 57 gives index 5 and 9 gives 0.
	 */
	public final int getUpgradeLevelIndex() {
		return (upgradeLevel / 10);
	}

	public int batStrength;

	/**
	 * Scales the raw strength by upgradeLevel as a percentage, truncating the result: batStrength
	 * 80 at level 50 gives 4000 / 100 = 40.
	 */
	public final int getBattingSkills() {
		return (batStrength * upgradeLevel) / 100;
	}

	public int bowlingSkills;

	public final int getBowlingSkills() {
		return (bowlingSkills * upgradeLevel) / 100;
	}

	public int hand;

	/**
	 * Only the value 1 counts as left-handed; any other value, including the default 0, returns
	 * false.
	 */
	public final boolean isLeftHanded() {

		if (hand == 1) {
			return true;
		} else {
			return false;
		}
	}

	public int playerSkillType;

	public int bowlerHandType;

	public int bowlerType;

	public int spinDetails = 0;

	public boolean isInList = false;

	public Player() {
	}

	public Player(int unused) {
	}

	/**
	 * Copies this player's fields into the argument, not the reverse, so the argument must be
	 * non-null.
	 */
	public final void copy(Player player) {
		player.name = name;
		player.playerId = playerId;
		player.playerSequenceId = playerSequenceId;
		player.upgradeLevel = upgradeLevel;
		player.bowlerType = bowlerType;
		player.batStrength = batStrength;
		player.bowlingSkills = bowlingSkills;
		player.playerSkillType = playerSkillType;
		player.hand = hand;
		player.spinDetails = spinDetails;
		player.bowlerHandType = bowlerHandType;
		player.isInList = isInList;

	}

	@Override
	public int getClassCode() {
		return 111;
	}

	@Override
	public byte[] serialize() throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Util.writeInt(out, playerSkillType,
				4);
		Util.writeInt(out, playerId, 4);
		Util.writeInt(out, playerSequenceId,
				4);
		Util.writeString(out, name);
		Util.writeInt(out, hand, 4);
		Util.writeInt(out, bowlerType, 4);

		Util.writeInt(out, upgradeLevel, 4);
		Util.writeInt(out, batStrength, 4);
		Util.writeInt(out, bowlingSkills, 4);
		Util.writeInt(out, spinDetails, 4);
		try {
			// The list flag is written last as a single 1 or 0 value, after the ints written with
			// a width argument of 4.
			out.write(isInList ? 1 : 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in)
			throws IOException {
		playerSkillType = Util.readInt(in, 4);
		playerId = Util.readInt(in, 4);
		playerSequenceId = Util.readInt(in, 4);
		name = Util.readString(in);
		hand = Util.readInt(in, 4);
		bowlerType = Util.readInt(in, 4);

		upgradeLevel = Util.readInt(in, 4);
		batStrength = Util.readInt(in, 4);
		bowlingSkills = Util.readInt(in, 4);
		spinDetails = Util.readInt(in, 4);
		// When PlayerManager.version_player is -1, the trailing flag is not read and isInList is
		// set to true; otherwise the flag that serialize writes last is consumed.
		if (PlayerManager.version_player == -1) {
			isInList = true;
		} else {
			isInList = Util.readBoolean(in);
		}

		// Returns the same stream, now past this record, so a caller can go on reading the next
		// one.
		return in;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		// The exact-class check means an instance of a subclass never equals a plain Player, even
		// with the same playerId.
		if (o == null || getClass() != o.getClass())
			return false;
		Player player = (Player) o;
		return playerId == player.playerId;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(playerId);
	}

	public final String getName() {
		return name;
	}

	public int getPlayerId() {
		return playerId;
	}
}
