/*
 * WeakReference that also carries a tag string, a short code and a detail string, each read and
 * written through plain accessors; the referent can still be collected, after which get() returns
 * null.
 */
package com.comscore.android.webview;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

class TaggedWeakRef<T> extends WeakReference<T> {

	private short code;

	private String tag;

	private String detail;

	public TaggedWeakRef(T referent) {

		super(referent);
	}

	/**
	 * With a queue, the collector enqueues this reference once its referent is cleared.
	 */
	public TaggedWeakRef(T referent, ReferenceQueue q) {

		super(referent, q);
	}

	public void setTag(String tag) {

		this.tag = tag;
	}

	public String getTag() {

		return this.tag;
	}

	public void setCodeAndDetail(short code, String detail) {

		this.code = code;
		this.detail = detail;
	}

	public short getCode() {

		return this.code;
	}

	public String getDetail() {

		return this.detail;
	}
}
