/*
 * Encodes a tree of values into a byte stream and rebuilds it. serialize writes a one-byte type
 * tag and then the value's payload, recursing into lists, hashtables and 2D int arrays.
 * deserialize reads the tag and rebuilds the matching object. Objects implementing Serilizable are
 * written as a class code, a length and their own bytes. On reading, a subclass's getClassObject
 * turns the class code, plus ids read from the stream for control and shape codes, into an
 * instance that then reads its own fields. Both methods must handle records in the same order,
 * since only the tags mark where one ends and the next begins.
 */
package com.garlevel.util;

import com.garlevel.effectengine.EffectsSerilize;
import com.garlevel.miniframework.MenuSerilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class Serilize {

	/**
	 * Every record starts with one of these tags. serialize and deserialize must agree on each
	 * value, so changing one makes data written earlier unreadable.
	 */
	private static final byte TYPE_INT = 0;
	private static final byte TYPE_STRING = 1;
	private static final byte TYPE_VECTOR = 2;
	private static final byte TYPE_HASHTABLE = 3;
	private static final byte TYPE_SERILIZABLE = 4;
	private static final byte TYPE_BYTE_ARRY = 5;
	private static final byte TYPE_LONG = 6;
	private static final byte TYPE_BOOLEAN = 7;
	private static final byte TYPE_INT_ARRY = 8;
	private static final byte TYPE_2DINT_ARRY = 9;
	private static final byte TYPE_BOOLEAN_ARRY = 10;
	
	private static final byte TYPE_DOUBLE = 11;
	private static final byte TYPE_DOUBLE_ARRAY = 12;
	
	private static final byte TYPE_FLOAT = 13;
	private static final byte TYPE_FLOAT_ARRAY = 14;
	
	private static final byte TYPE_ARRAY_LIST = 15;
	
	/**
	 * Appends obj to bos. The checks run in order, so an object that is Serilizable is written
	 * that way even if it is also one of the other types. An obj matching no branch, null
	 * included, adds no bytes at all. Example: Integer 5 gives tag 0 and then 00 00 00 05, five
	 * bytes in total.
	 */
	public static void serialize(Object obj, ByteArrayOutputStream bos)
			throws IOException {
		// DataOutputStream does not buffer, so this wrapper can be dropped, and nested calls that
		// wrap bos again still append in the right order.
		DataOutputStream dos = new DataOutputStream(bos);
		if (obj instanceof Serilizable) {
			dos.writeByte(TYPE_SERILIZABLE);
			int classcode = ((Serilizable) obj).getClassCode();
			dos.writeInt(classcode);
			byte[] data = ((Serilizable)obj).serialize();
			// The length prefix gives the record's size, but deserialize skips it and lets the
			// object read its own bytes.
			dos.writeInt(data.length);
			dos.write(data);
			
		}else if (obj instanceof String) {
			dos.writeByte(TYPE_STRING);
			dos.writeUTF((String) obj);

		} else if (obj instanceof Integer) {
			dos.writeByte(TYPE_INT);
			dos.writeInt(((Integer) obj).intValue());

		} else if (obj instanceof Float) {
			dos.writeByte(TYPE_FLOAT);
			dos.writeFloat(((Float) obj).floatValue());

		} else if (obj instanceof Double) {
			dos.writeByte(TYPE_DOUBLE);
			dos.writeDouble(((Double) obj).doubleValue());

		}  else if (obj instanceof Integer) {
			dos.writeByte(TYPE_INT);
			dos.writeInt(((Integer) obj).intValue());

		} else if (obj instanceof Long) {
			dos.writeByte(TYPE_LONG);
			dos.writeLong(((Long) obj).longValue());

		}else if (obj instanceof Vector) {
			Vector vct = (Vector) obj;
			dos.writeByte(TYPE_VECTOR);
			// The size comes first, then each element as a full tagged record. A Vector of two
			// one-letter Strings takes 1+4+2×(1+2+1)=13 bytes.
			dos.writeInt(vct.size());

			for (int i = 0; i < vct.size(); i++) {
				serialize(vct.elementAt(i), bos);

			}

		} else if (obj instanceof Hashtable) {
			dos.writeByte(TYPE_HASHTABLE);
			Hashtable hashtable = (Hashtable) obj;
			dos.writeInt(hashtable.size());

			// Pairs are written key then value, in the table's enumeration order. The reader
			// rebuilds the table by key and does not rely on that order.
			Enumeration enm = hashtable.keys();
			while (enm.hasMoreElements()) {
				Object key = enm.nextElement();
				Object value = hashtable.get(key);
				serialize(key, bos);
				serialize(value, bos);

			}

		}  else if (obj instanceof ArrayList) {
			ArrayList vct = (ArrayList) obj;
			dos.writeByte(TYPE_ARRAY_LIST);
			dos.writeInt(vct.size());

			for (int i = 0; i < vct.size(); i++) {
				serialize(vct.get(i), bos);

			}

		} else if (obj instanceof byte[]) {
			byte[] data = (byte[]) obj;
			dos.writeByte(TYPE_BYTE_ARRY);
			dos.writeInt(data.length);
			dos.write(data, 0, data.length);

		} else if (obj instanceof double[]) {
			double[] data = (double[]) obj;
			dos.writeByte(TYPE_DOUBLE_ARRAY);
			dos.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				dos.writeDouble(data[i]);
			}
			

		}else if (obj instanceof float[]) {
			float[] data = (float[]) obj;
			dos.writeByte(TYPE_FLOAT_ARRAY);
			dos.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				dos.writeFloat(data[i]);
			}
			

		}  else if (obj instanceof int[]) {
			int[] data = (int[]) obj;
			dos.writeByte(TYPE_INT_ARRY);
			dos.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				dos.writeInt(data[i]);
			}
			

		} else if (obj instanceof Boolean) {
			dos.writeByte(TYPE_BOOLEAN);
			dos.writeBoolean(((Boolean) obj).booleanValue());

		} else if (obj instanceof int[][]) {
			int[][] data = (int[][]) obj;
			dos.writeByte(TYPE_2DINT_ARRY);
			dos.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				// Each row is a complete int[] record with its own tag and length, so rows may
				// differ in length.
				serialize(data[i], bos);
			}

		}else if (obj instanceof boolean[]) {
			boolean[] data = (boolean[]) obj;
			dos.writeByte(TYPE_BOOLEAN_ARRY);
			dos.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				dos.writeBoolean(data[i]);
			}
			

		}
		
	}

	/**
	 * Reads one record from bis and returns it. Numbers and booleans come back boxed, and arrays
	 * come back as primitive arrays. An unknown tag leaves result as a bare Object. serilize
	 * supplies instances for Serilizable records and is passed down to every nested read.
	 */
	public static Object deserialize(ByteArrayInputStream bis, Serilize serilize) throws IOException {
		Object result = new Object();
		// DataInputStream reads straight from bis without buffering, so recursive calls and the
		// direct reads from bis below continue at the right position.
		DataInputStream dis = new DataInputStream(bis);
		byte toeknFiletype = dis.readByte();
		switch (toeknFiletype) {
		case TYPE_SERILIZABLE:
		{
			int classCode = dis.readInt();
			// serialized data length, not needed here
			dis.readInt();
			
			// For control and shape codes, the id is read from the stream before the object exists
			// so that getClassObject can use it. Code 1004 alone also carries a second id. Other
			// codes get -1 for both.
			if (MenuSerilize.isControlType(classCode) || EffectsSerilize.isShapeType(classCode)) {
				int id = com.garlevel.miniframework.Util.readInt(bis, 2);
				int addiotnalId = -1;
				if(classCode == 1004){
					addiotnalId = com.garlevel.miniframework.Util.readInt(bis, 2);
				}
				result = serilize.getClassObject(classCode, id, addiotnalId);
			}else{
			
				result = serilize.getClassObject(classCode, -1, -1);
			}
			((Serilizable)(result)).deserialize(bis);
		}
		break;
		case TYPE_STRING:
		
			result = dis.readUTF();
			break;
		
		case TYPE_VECTOR: {

			int size = dis.readInt();
			result = new Vector(size);
			Vector vct = (Vector) result;
			for (int i = 0; i < size; i++) {
				vct.addElement(deserialize(bis, serilize));
			}
		}
			break;

		case TYPE_ARRAY_LIST: {

			int size = dis.readInt();
			result = new ArrayList(size);
			java.util.ArrayList vct = (java.util.ArrayList) result;
			for (int i = 0; i < size; i++) {
				vct.add(deserialize(bis, serilize));
			}
		}
			break;

		case TYPE_HASHTABLE: {
			int size = dis.readInt();
			result = new Hashtable(size);
			Hashtable hashtable = (Hashtable) result;
			for (int i = 0; i < size; i++) {
				// The key is read before the value, which matches the write order. Java evaluates
				// arguments left to right, so this order holds.
				hashtable.put(deserialize(bis, serilize),
						deserialize(bis, serilize));

			}

		}
			break;

		case TYPE_BYTE_ARRY: {
			int size = dis.readInt();
			// A size of 0 yields an empty array and reads nothing.
			result = new byte[size];
			dis.read((byte[]) result);
		}
			break;

		case TYPE_INT: {
			
			result = new Integer(dis.readInt());
		}
			break;
			
		case TYPE_FLOAT: {
			
			result = new Float(dis.readFloat());
		}
			break;	
		case TYPE_DOUBLE: {
			
			result = new Double(dis.readDouble());
		}
			break;
			
		case TYPE_LONG: {
			
			result = new Long(dis.readLong());
		}
			break;
		case TYPE_BOOLEAN: {
			
			result = new Boolean(dis.readBoolean());
		}
			break;
		case TYPE_INT_ARRY: {
			int size = dis.readInt();
			result = new int[size];
			
			for (int i = 0; i < size; i++) {
				((int[])result)[i] = dis.readInt();
			}
		}
			break;
		case TYPE_DOUBLE_ARRAY: {
			int size = dis.readInt();
			result = new double[size];
			
			for (int i = 0; i < size; i++) {
				((double[])result)[i] = dis.readDouble();
			}
		}
			break;
			
		case TYPE_FLOAT_ARRAY: {
			int size = dis.readInt();
			result = new float[size];
			
			for (int i = 0; i < size; i++) {
				((float[])result)[i] = dis.readFloat();
			}
		}
			break;
		case TYPE_2DINT_ARRY: {
			int size = dis.readInt();
			// Only the outer array is made here. Each row comes from a nested read and is cast to
			// int[].
			result = new int[size][];
			
			for (int i = 0; i < size; i++) {
				((int[][])result)[i] = (int[])deserialize(bis, serilize);
				
			}

		}
			break;
		case TYPE_BOOLEAN_ARRY: {
			int size = dis.readInt();
			result = new boolean[size];
			for (int i = 0; i < size; i++) {
				((boolean[])result)[i] = dis.readBoolean();
			}
			

		}
			break;
		}
		return result;
	
	}
	
	/**
	 * Maps a class code to a fresh instance for deserialize to fill. id and addiotnalId are -1
	 * when the stream carried none.
	 */
	public abstract Serilizable getClassObject(int classCode, int id, int addiotnalId);

}
