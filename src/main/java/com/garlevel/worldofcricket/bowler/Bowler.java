/*
 * Holds one bowler's Delivery list and picks which one comes next by a weighted draw without
 * replacement. Each delivery gets a ball count from its chances out of 18, each draw takes one
 * ball, and the pool refills once it is empty. serialize and deserialize write and read the fields
 * in one fixed order, and deserialize links each delivery back to this bowler.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import com.garlevel.util.Serilize;

public final class Bowler implements Serilizable {

    /**
     * Starts at -1; serialize and deserialize use the signed int calls for it.
     */
    public int bowlerType;
    public boolean flipSide;
    public ArrayList deliveries;
    public int currentDelivey;
    public int totalDeliveies;
    public int id;
    public boolean leftHanded;

    public Bowler() {
        this.deliveries = new ArrayList();
        this.currentDelivey = 0;
        this.totalDeliveies = 0;
        this.bowlerType = -1;
        this.flipSide = false;
        this.leftHanded = false;
        this.id = 0;
    }

    /**
     * Leaves every field at its Java default, so deliveries is null until deserialize assigns it.
     */
    public Bowler(int i) {}

    /**
     * Throws if currentDelivey is not a valid index, such as on an empty list.
     */
    public final Delivery getCurrentDelivey() {
        return (Delivery) this.deliveries.get(this.currentDelivey);
    }

    /**
     * Counts refill when totalDeliveies reaches 0: chances 30, 30 and 40 give ceil(5.4)=6, 6 and
     * ceil(7.2)=8, a pool of 20. A draw of 7 passes index 0 (7 < 6 fails, cumulative 6) and stops
     * at index 1 (7 < 12), leaving that delivery 5 balls.
     */
    public final void generateNextDelivery() {
        if (this.totalDeliveies == 0) {
            this.totalDeliveies = 0;
            Iterator it = this.deliveries.iterator();
            while (it.hasNext()) {
                Delivery delivery = (Delivery) it.next();
                delivery.countedBalls = (int) Math.ceil(delivery.chances * 18.0 / 100.0);
                this.totalDeliveies += delivery.countedBalls;
            }
        }
        int randomNumber = WorldOfCricketProjectHelper.getRandomNumber(0, this.totalDeliveies);
        // running total of the balls left for the deliveries before index i
        int cumulative = 0;
        for (int i = 0; i < this.deliveries.size(); i++) {
            if (randomNumber < ((Delivery) this.deliveries.get(i)).countedBalls + cumulative) {
                ((Delivery) this.deliveries.get(i)).countedBalls--;
                this.currentDelivey = i;
                break;
            }
            cumulative += ((Delivery) this.deliveries.get(i)).countedBalls;
        }
        this.totalDeliveies--;
    }

    /**
     * Maps type 2 onto 0; BowlerRunup uses the result to index the throw frame table.
     */
    public final int getBowlerTypeSafe() {
        return this.bowlerType == 2 ? 0 : this.bowlerType;
    }

    /**
     * The write order here must match the read order in deserialize, or every later field is
     * misread.
     */
    @Override
    public final byte[] serialize() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Serilize.serialize(this.deliveries, byteArrayOutputStream);
        Util.writeInt(byteArrayOutputStream, this.id, 4);
        Util.writeInt(byteArrayOutputStream, this.currentDelivey, 4);
        Util.writeInt(byteArrayOutputStream, this.totalDeliveies, 4);
        Util.writeSignedInt(byteArrayOutputStream, this.bowlerType, 4);
        byteArrayOutputStream.write(this.flipSide ? 1 : 0);
        byteArrayOutputStream.write(this.leftHanded ? 1 : 0);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final ByteArrayInputStream deserialize(ByteArrayInputStream byteArrayInputStream) throws IOException {
        this.deliveries = (ArrayList) Serilize.deserialize(byteArrayInputStream, MenuSerilize.getSyncInstance());
        // Re-links every delivery read back to this bowler through parentBowler.
        Iterator it = this.deliveries.iterator();
        while (it.hasNext()) {
            ((Delivery) it.next()).parentBowler = this;
        }
        this.id = Util.readInt(byteArrayInputStream, 4);
        this.currentDelivey = Util.readInt(byteArrayInputStream, 4);
        this.totalDeliveies = Util.readInt(byteArrayInputStream, 4);
        this.bowlerType = Util.readSignedInt(byteArrayInputStream, 4);
        this.flipSide = Util.readBoolean(byteArrayInputStream);
        this.leftHanded = Util.readBoolean(byteArrayInputStream);
        return byteArrayInputStream;
    }

    @Override
    public final int getClassCode() {
        return 107;
    }
}
