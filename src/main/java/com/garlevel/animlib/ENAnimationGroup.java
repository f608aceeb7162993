package com.garlevel.animlib;

import com.garlevel.animlib.basicelements.APShapeElement;
import com.garlevel.animlib.util.Serilizable;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The clips of one .clips file and the ImagePack their module shapes draw from. Stored as the
 * animation count (2 bytes), then that many tagged ENAnimation objects (class 3000).
 */
public final class ENAnimationGroup implements Serilizable {
	public Vector<ENAnimation> animations = new Vector<ENAnimation>();
	public ImagePack imagePack;

	/**
	 * Reads a .clips file: one tagged ENAnimationGroup object (class 3001).
	 */
	public static ENAnimationGroup loadAnimationGroup(byte[] data) {
		try {
			return (ENAnimationGroup) Util.readObject(new ByteArrayInputStream(data));
		} catch (IOException e) {
			throw new IllegalArgumentException("bad .clips data", e);
		}
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		int count = Util.readInt(in, 2);
		for (int i = 0; i < count; i++) {
			animations.addElement((ENAnimation) Util.readObject(in));
		}
		return in;
	}

	public final ENAnimation getAnimation(int index) {
		return animations.elementAt(index);
	}

	/**
	 * Fills out with x, y, width, height of the shape with id rectId in the first time frame of
	 * any layer of animation animIndex; out is left as it is when no shape has that id.
	 */
	public final void getCollisionRect(int animIndex, int rectId, int[] out) {
		Vector layers = getAnimation(animIndex).layers;
		for (int i = 0; i < layers.size(); i++) {
			Vector frames = ((ENLayer) layers.elementAt(i)).timeframesVector;
			if (frames.isEmpty()) {
				continue;
			}
			Vector shapes = ((ENTimeFrame) frames.elementAt(0)).shapes;
			for (int j = 0; j < shapes.size(); j++) {
				APShapeElement shape = (APShapeElement) shapes.elementAt(j);
				if (shape.id == rectId) {
					out[0] = shape.getX();
					out[1] = shape.getY();
					out[2] = (int) Math.round(shape.getWidth());
					out[3] = (int) Math.round(shape.getHeight());
					return;
				}
			}
		}
	}

	public final void port(int widthRatio, int heightRatio) {
		port((float) widthRatio, (float) heightRatio);
	}

	/**
	 * Scales every shape position and size by the percent changes (0 leaves them as stored).
	 */
	public final void port(float widthRatio, float heightRatio) {
		for (int i = 0; i < animations.size(); i++) {
			animations.elementAt(i).port(widthRatio, heightRatio);
		}
	}

	public final void setImagePack(ImagePack imagePack) {
		this.imagePack = imagePack;
	}

	public final void unLoad() {
		if (imagePack != null) {
			imagePack.unLoad();
			imagePack = null;
		}
		animations.removeAllElements();
	}
}
