package com.garlevel.gtantra;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A tile map (.tl): layers of cells drawn with the modules of mapTantra, row by row
 * (cell = totalColums * row + column, -1 = empty). Stored big-endian: "TL" and version 1, then
 * shorts totalColums, totalRows, tileWidth, tileHeight, markerTileIndex (-1 = none), the layer
 * count, and per layer one short cell and one flags byte for each cell. Tile sizes are scaled by
 * GTantra.resizeGlobalPercentage, as the tile modules are.
 */
public final class TileMapInfo {
	public Vector layers = new Vector();
	public int markerTileIndex = -1;
	public int tileWidth;
	public int tileHeight;
	public int totalColums;
	public int totalRows;
	public GTantra mapTantra;

	public final void loadTitleMap(ByteArrayInputStream stream) throws IOException {
		DataInputStream in = new DataInputStream(stream);
		if (in.readUnsignedByte() != 'T' || in.readUnsignedByte() != 'L' || in.readUnsignedByte() != 1) {
			throw new IOException("not a version 1 tile map");
		}
		totalColums = in.readShort();
		totalRows = in.readShort();
		tileWidth = in.readShort() * GTantra.resizeGlobalPercentage / 100;
		tileHeight = in.readShort() * GTantra.resizeGlobalPercentage / 100;
		markerTileIndex = in.readShort();
		int layerCount = in.readShort();
		int cellCount = totalColums * totalRows;
		layers = new Vector(layerCount);
		for (int l = 0; l < layerCount; l++) {
			Layer layer = new Layer();
			layer.cells = new int[cellCount];
			layer.flags = new int[cellCount];
			for (int i = 0; i < cellCount; i++) {
				layer.cells[i] = in.readShort();
			}
			for (int i = 0; i < cellCount; i++) {
				layer.flags[i] = in.readUnsignedByte();
			}
			layers.addElement(layer);
		}
	}

	public final void setMapTantra(GTantra mapTantra) {
		this.mapTantra = mapTantra;
	}

	public final int getMapWidth() {
		return totalColums * tileWidth;
	}

	public final int getMapHeight() {
		return totalRows * tileHeight;
	}
}
