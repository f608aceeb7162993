package com.garlevel.multiplyer;

/** One sent data frame, kept for resends; the static counters number the frames each way. */
public final class Packets {
	public static int idGenerator;
	public static int lastReadId = -1;

	public int id;
	public String dataToSend;

	public static int getIdGenerator() {
		return idGenerator;
	}

	public final int getId() {
		return id;
	}
}
