package com.garlevel.billing;

/** One product of the billing catalog: its Play product id. */
public final class CatalogEntry {

	public final String symbol;

	public CatalogEntry(String symbol) {
		this.symbol = symbol;
	}
}
