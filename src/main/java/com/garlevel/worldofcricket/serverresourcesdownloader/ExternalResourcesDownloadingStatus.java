package com.garlevel.worldofcricket.serverresourcesdownloader;

/**
 * What a downloader of extra data reports while it fetches the pack's link, downloads and unzips it.
 */
public interface ExternalResourcesDownloadingStatus {

	void startTogetZipUrlLink();

	void getZipUrlLinkSuccessfully(String filName);

	void failedTogetLink(String string);

	void setProgressBarUpdate(int percentage);

	void unzipStart(int starIndex);

	void unzipComplete();

	void unzipFailed(String extension);
}
