/*
 * Downloads a house ad configuration XML, chooses which promoted app to show, then fetches that
 * app's click areas and a screen-fitted image. loadAd posts an AdLoader task. Its doInBackground
 * reads the configuration into fields (show-once flag, frequencies, country list, rotation lists),
 * rotates through package lists with static counters, and calls downloadHouseAdsImage, which fills
 * houseAdEvents and then loadedImage or gifData. Callers poll isAdLoaded or actualAdLoaded, which
 * check adType, the loaded data and isAdLoadingComplete, and report each display through
 * houseAdShown, which counts shows against frequency. clearData resets the loading flag and
 * releases the bitmap.
 */
package com.garlevel.adssdk.housead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.adssdk.Attribute;
import com.garlevel.adssdk.Rectangle;
import com.garlevel.adssdk.XmlUtil;
import com.garlevel.adssdk.adsai.WaterfallGenerator;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.server.ServerConstant;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class HouseAd {
    /**
     * Country list from the a/hcountries node: the whole text is trimmed and lowercased, then
     * split on commas; null when the node is absent.
     */
    String[] country = null;

    /**
     * Packages from a/hads, rotated through only when the current country is in the list; nPackAds
     * from a/npack is rotated through otherwise.
     */
    String[] hAds = null;
    String[] nPackAds = null;

    // if type is 0 -------> image ad
    // if type is 1 -------> gif ad
    // initially unknown
    private int adType = -1;

    public static final int UNKNOWN_TYPE = -1;
    public static final int IMAGE_TYPE = 0;
    public static final int GIF_TYPE = 1;

    private boolean isAdOver = false;
    private boolean showOneTime = false;
    private int frequency = 0;

    private int hfrequency = 0;

    private int adsCounter = 0;

    /**
     * Static, so the rotation position is shared by every HouseAd instance and continues across
     * reloads.
     */
    public static int packCounter = 0;

    public static int npackCounter = 0;

    /**
     * Text of the a/error node, or null when that node holds the word "null" in any case.
     */
    public static String textError = null;

    public boolean alternate = false;

    public void sethAds(String[] hAds) {
        this.hAds = hAds;
    }

    /**
     * Returns true only when a country list was configured and ServerConstant.COUNTRY_CODE equals
     * one of its entries exactly; an empty or missing list gives false.
     */
    public boolean can_show_ads_in_country() {
        boolean status = false;
        try {
            if (country != null && country.length > 0) {
                System.out.println("HOUSE ADS COUNTRY: " + ServerConstant.COUNTRY_CODE);
                System.out.println("HOUSE ADS COUNTRY: " + country.toString());
                if (Arrays.asList(country).contains(ServerConstant.COUNTRY_CODE)) {
                    status = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public String[] gethAds() {
        return hAds;
    }

    public String[] getnPackAds() {
        return nPackAds;
    }

    public ArrayList<HouseAdEvent> getHouseAdEvents() {
        return houseAdEvents;
    }


    public int getStartFrom() {
        return startFrom;
    }

    public int gethStartFrom() {
        return hStartFrom;
    }

    private boolean isAdLoadingComplete = false;
    private int startFrom = 1;

    private int hStartFrom = 1;
    ArrayList<HouseAdEvent> houseAdEvents = new ArrayList<HouseAdEvent>();

    public static final int DEFAULT_TIME_OUT = 60000;

    public static final String ADS_PACKGE_XML_URL = "http://adserver.example/HouseAdsNew/";

    public static final String ADS_SPECIFIC_XML_URL = "http://adserver.example/HouseAdsNew/";

    public static final  String ADS_XML_URL = "http://adserver.example/HouseAdsNew/general.xml";

    /**
     * Unlike isAdLoaded, this ignores frequency and showOneTime and only checks that content of
     * the current type exists and loading has finished.
     */
    public boolean actualAdLoaded() {
        boolean isAdLoaded = false;

        if ((getAdType() == GIF_TYPE) && (getGifData() != null) && isAdLoadingComplete) {
            isAdLoaded = true;

        } else if ((getAdType() == IMAGE_TYPE) && (getLoadedImage() != null) && isAdLoadingComplete) {
            isAdLoaded = true;
        }
        return isAdLoaded;
    }


    /**
     * Once content is ready, the result is true whenever showOneTime is false. When it is true,
     * the result is true only while frequency exceeds adsCounter, so frequency 1 allows one show
     * (counter 0) and then false.
     */
    public boolean isAdLoaded() {
        boolean isAdLoaded = false;
        if ((getAdType() == GIF_TYPE) && (getGifData() != null) && isAdLoadingComplete) {

            if (frequency > adsCounter) {
                isAdLoaded = true;
            }
            if (!showOneTime && !isAdLoaded) {
                isAdLoaded = true;
            }

        } else if ((getAdType() == IMAGE_TYPE) && (getLoadedImage() != null) && isAdLoadingComplete) {

            if (frequency > adsCounter) {
                isAdLoaded = true;
            }
            System.out.println("dialog.getHouseAd() adsCounter: " + adsCounter);
            System.out.println("dialog.getHouseAd() frequency : " + frequency);
            System.out.println("dialog.getHouseAd() value : " + isAdLoaded);
            System.out.println("dialog.getHouseAd() showOneTime: " + showOneTime);
            if (!showOneTime && !isAdLoaded) {
                isAdLoaded = true;
            }


        }
        return isAdLoaded;
    }

    /**
     * Flips before returning, so successive calls give true, false, true and so on, starting from
     * the false default.
     */
    public boolean isAlternate() {
        toggleAlter();
        return alternate;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getAdsCounter() {
        return adsCounter;
    }


    public boolean isAdOver() {
        return isAdOver;
    }

    public void setAdOver(boolean isAdShown) {
        this.isAdOver = isAdShown;
    }

    public void toggleAlter() {
        alternate = !alternate;
    }

    /**
     * The ad is marked over once the count exceeds frequency, or after the first show in show-once
     * mode. For example, with frequency 2 the third call makes adsCounter 3 and ends the ad.
     */
    public void houseAdShown() {
        adsCounter++;
        if (adsCounter > frequency || showOneTime) {
            isAdOver = true;
        }
    }

    public boolean isShowOneTime() {
        return showOneTime;
    }

    /**
     * Runs the whole load off the UI thread; the pre and post hooks are empty, so results reach
     * callers only through the fields it sets.
     */
    class AdLoader extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void result) {
        }

        @Override
        protected Void doInBackground(Void... param) {
            try {

                String packge = "";

                // The app-specific URL has the form <base>Version1/<package name>.xml; any
                // download error here is swallowed so that the general file is tried next.
                String url = ADS_SPECIFIC_XML_URL + "Version" + VERSION_NUMBER + "/" + CricketGameActivity.getInstance().getPackageName() + ".xml";
                byte[] data = null;
                try {
                    System.out.println("Download 111111111------: " + url);
                    data = download(url);

                } catch (Exception e) {
                }

                // fall back to the general configuration when no app specific one exists
                if (data == null || data.length == 0) {
                    System.out.println("Download 2222222222------ADS_XML_URL: " + ADS_XML_URL);
                    data = download(ADS_XML_URL);
                }
                // Nodes a/h, a/pack, a/f and a/stfrom are read without an existence check; if one
                // is missing or a number fails to parse, the outer catch marks the load failed.
                Document doc = XmlUtil.getXmlDocument(data);
                Node onTimeNode = XmlUtil.selectSingleNode(doc, "a/h");
                String nodeValue = XmlUtil.getNodeText(onTimeNode);
                if (nodeValue.equalsIgnoreCase("true")) {
                    showOneTime = true;
                }

                Node pkgNode = XmlUtil.selectSingleNode(doc, "a/pack");
                String original_package = XmlUtil.getNodeText(pkgNode).trim();

                if (XmlUtil.isExist(doc, "a/hcountries")) {
                    Node countryNode = XmlUtil.selectSingleNode(doc, "a/hcountries");
                    String countryData = XmlUtil.getNodeText(countryNode);
                    country = countryData.trim().toLowerCase().split(",");
                }

                if (XmlUtil.isExist(doc, "a/hads")) {
                    Node countryNode = XmlUtil.selectSingleNode(doc, "a/hads");
                    String countryData = XmlUtil.getNodeText(countryNode);
                    hAds = countryData.split(",");
                }

                if (XmlUtil.isExist(doc, "a/npack")) {
                    Node countryNode = XmlUtil.selectSingleNode(doc, "a/npack");
                    String countryData = XmlUtil.getNodeText(countryNode);
                    nPackAds = countryData.split(",");
                }

                Node freqNode = XmlUtil.selectSingleNode(doc, "a/f");
                // The a/hf value replaces frequency only when the country matches. hfrequency
                // stays 0 if a/hf is absent, so in that case a matching country gets frequency 0.
                frequency = Integer.parseInt(XmlUtil.getNodeText(freqNode));

                if (XmlUtil.isExist(doc, "a/hf")) {
                    freqNode = XmlUtil.selectSingleNode(doc, "a/hf");
                    hfrequency = Integer.parseInt(XmlUtil.getNodeText(freqNode));
                }

                if (can_show_ads_in_country()) {
                    frequency = hfrequency;
                }


                if (XmlUtil.isExist(doc, "a/vt")) {
                    Node vtNode = XmlUtil.selectSingleNode(doc, "a/vt");
                    try {
                        long viewIntervalTime = (Long.parseLong(XmlUtil.getNodeText((vtNode)))) * 1000L;
                    } catch (Exception exception) {
                    }
                }

                if (XmlUtil.isExist(doc, "a/vet")) {
                    Node vetNode = XmlUtil.selectSingleNode(doc, "a/vet");
                    try {
                        long viewExtraTime = (Long.parseLong(XmlUtil.getNodeText((vetNode)))) * 1000L;
                    } catch (Exception exception) {
                    }
                }

                if (XmlUtil.isExist(doc, "a/error")) {
                    Node vetNode = XmlUtil.selectSingleNode(doc, "a/error");
                    try {
                        textError = XmlUtil.getNodeText((vetNode));
                        if ("null".equalsIgnoreCase(textError)) {
                            textError = null;
                        }
                    } catch (Exception exception) {
                    }
                }

                // The same document is handed to the waterfall generator, so one download
                // configures both house ads and the waterfall.
                WaterfallGenerator.instance.parseAndFillData(doc);
                XmlUtil.selectSingleNode(doc, "a/firstad");
                Node startFromNode = XmlUtil.selectSingleNode(doc, "a/stfrom");
                startFrom = Integer.parseInt(XmlUtil.getNodeText(startFromNode));

                if (XmlUtil.isExist(doc, "a/hstfrom")) {
                    startFromNode = XmlUtil.selectSingleNode(doc, "a/hstfrom");
                    hStartFrom = Integer.parseInt(XmlUtil.getNodeText(startFromNode));
                }

                // The country override for the start position follows the same rule as the one for
                // frequency.
                if (can_show_ads_in_country()) {
                    startFrom = hStartFrom;
                }

                // rotate through the configured packages on each load
                if (nPackAds != null && nPackAds.length > 0) {
                    original_package = nPackAds[npackCounter];
                    npackCounter++;
                    if (npackCounter >= nPackAds.length) {
                        npackCounter = 0;
                    }
                }

                // This branch wins over the npack choice. Failures in downloadHouseAdsImage are
                // caught and logged in both branches, so they do not reach the outer catch that
                // resets adType.
                if (hAds != null && hAds.length > 0 && can_show_ads_in_country()) {
                    packge = hAds[packCounter];
                    packCounter++;
                    if (packCounter >= hAds.length) {
                        packCounter = 0;
                    }
                    try {
                        System.out.println("Download 66666666666666------ packge: " + packge);
                        downloadHouseAdsImage(packge);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        System.out.println("Download 3333333333333------original_package: " + original_package);
                        downloadHouseAdsImage(original_package);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                // Reached when fetching or parsing the configuration fails; the ad is left
                // unloaded with an unknown type.
                isAdLoadingComplete = false;
                e.printStackTrace();
                adType = UNKNOWN_TYPE;
            }
            return null;
        }
    }


    /**
     * Does nothing when no activity instance exists. The task is created and started from inside
     * the Runnable, on whatever thread runs the activity's ads handler.
     */
    public void loadAd() {
        try {
            if (CricketGameActivity.getInstance() != null) {
                CricketGameActivity.getInstance().getAdsHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        new AdLoader().execute();

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getAdType() {
        return adType;
    }

    public Bitmap getLoadedImage() {
        return loadedImage;
    }

    public ByteArrayInputStream getGifData() {
        return gifData;
    }

    private Bitmap loadedImage;
    ByteArrayInputStream gifData;

    /**
     * Fetches the whole response into memory in 50 KiB chunks, with 60-second connect and read
     * timeouts. Errors are logged and rethrown to the caller, and the finally block closes the
     * stream while ignoring any error from that.
     */
    public byte[] download(String url) throws Exception {
        InputStream input = null;
        ByteArrayOutputStream out = null;
        try {
            System.out.println("Download methids------");
            URLConnection conexion;
            URL rlReal;
            try {

                rlReal = new URL(url);
                conexion = rlReal.openConnection();
                conexion.setConnectTimeout(DEFAULT_TIME_OUT);
                conexion.setReadTimeout(DEFAULT_TIME_OUT);
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                input = new BufferedInputStream(conexion.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            try {

                out = new ByteArrayOutputStream();
                byte data[] = new byte[50 * 1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    out.write(data, 0, count);
                }
                out.flush();
                input.close();
                return out.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } finally {
            try {

                input.close();

            } catch (Exception e) {
            }
        }
    }

    /**
     * Wraps the downloaded bytes in an in-memory stream, so it can be read again without network
     * access.
     */
    protected ByteArrayInputStream downloadGifData(String url) throws Exception {
        byte[] fileData = download(url);
        ByteArrayInputStream bis = new ByteArrayInputStream(fileData);
        return bis;
    }

    /**
     * Decodes the image, scales it to fill 90% of the screen on its limiting side while keeping
     * its aspect ratio, and rescales the click rectangles in place. houseAdEvents must therefore
     * be filled before this call, and a second call on the same events would scale them again.
     */
    public Bitmap getBitmapFromURL(String src) throws Exception {

        Bitmap myBitmap = BitmapFactory.decodeStream(downloadGifData(src));

        original_image_h = myBitmap.getHeight();
        original_image_w = myBitmap.getWidth();

        percentageX = ((double)(original_image_w)/(double)(Constants.SCREEN_WIDTH)) * 100.0f;
        percentageY = ((double)(original_image_h)/(double)(Constants.SCREEN_HEIGHT)) * 100.0f;

        // fit the image into 90% of the screen along the tighter side, keeping its aspect ratio
		int  new_w = 0;
        int  new_h = 0;
		// The image's share of screen height is larger, so height is the limiting side. Example:
		// on a 1280x720 screen an 800x600 image gives 62.5% against 83.3%, so new_h = 648 and
		// new_w = 800/600*648 = 864.
		if(percentageX < percentageY ){
			new_h = (int)(0.9f*Constants.SCREEN_HEIGHT);
			new_w = (int)(((float)original_image_w / original_image_h) * new_h);
		}else{
			new_w = (int)(0.9f*Constants.SCREEN_WIDTH);
			new_h = (int)(((float)original_image_h / original_image_w) * new_w);
		}

		double widthPercent = ((double)(new_w)/(double)(original_image_w)) * 100.0f;
        double heightPercent = ((double)(new_h)/(double)(original_image_h)) * 100.0f;

        double reverse_widthPercent = ((double)(original_image_w )/(double)(new_w)) * 100.0f;
        double reverse_heightPercent = ((double)(original_image_h )/(double)(new_h)) * 100.0f;

        myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) new_w, (int) new_h, true);


        // scale the clickable areas to the resized image
        for (int i = 0; i < houseAdEvents.size(); i++) {

            HouseAdEvent event = houseAdEvents.get(i);
            Rectangle rect = event.getRect();


            // Proportional mapping from original to scaled pixels; in the example above, x = 100
            // becomes 100*864/800 = 108. Multiplying before dividing keeps integer truncation to a
            // single step.
            rect.setX((int) (((rect.getX() * new_w)) / original_image_w));
            rect.setY((int) (((rect.getY() * new_h)) / original_image_h));
            rect.setW((int) (((rect.getW() * new_w)) / original_image_w));
            rect.setH((int) (((rect.getH() * new_h)) / original_image_h));

        }
        return myBitmap;
    }

    /**
     * Uses the default display size of the current activity: wider than tall counts as landscape,
     * and a square screen counts as portrait.
     */
    public boolean isLandscape() {
        WindowManager windowManager = (WindowManager) CricketGameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        if (screenWidth > screenHeight) {
            return true;
        }
        return false;
    }

    private int original_image_w = 0;
    private int original_image_h = 0;
    private double percentageX = 0;
    private double percentageY = 0;

    /**
     * Buckets by long and short side, so orientation does not matter. Example: 1280x720 fails the
     * 1024x600 test because 1280 > 1024, but passes 1280x800, giving "x".
     */
    public String getResolutionSegment() {
        WindowManager windowManager = (WindowManager) CricketGameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = Math.max(display.getWidth(), display.getHeight());
        int screenHeight = Math.min(display.getWidth(), display.getHeight());

        if (screenWidth <= 400 && screenHeight <= 240) {
            return "l";
        } else if (screenWidth <= 640 && screenHeight <= 480) {
            return "m";
        } else if (screenWidth <= 1024 && screenHeight <= 600) {
            return "h";
        } else if (screenWidth <= 1280 && screenHeight <= 800) {
            return "x";
        } else {
            return "xh";
        }
    }

    private float scale_X_factor = 0;
    private float scale_Y_factor = 0;

    /**
     * Moves x away from the point w/2 by (factor - 1) times its distance, truncated to an int.
     * Example: x = 100, w = 100, factor 2 gives 150.
     */
    private float getScaleX(int x, int w, float get_scale_X_factor) {
        return (int) (x + ((x - w * 0.5f)) * (get_scale_X_factor - 1));
    }

    private float getScaleValue(float get_scale_X_factor, int w) {
        return w * get_scale_X_factor;
    }

    /**
     * Expects "x,y,w,h". Fewer than four parts throws ArrayIndexOutOfBoundsException, and
     * non-integer parts throw NumberFormatException; both end the caller's parse.
     */
    private Rectangle getRect(String rectValue) {
        String[] list = rectValue.split(",");
        Rectangle rect = new Rectangle();
        rect.setX(convertToInt(list[0]));
        rect.setY(convertToInt(list[1]));
        rect.setW(convertToInt(list[2]));
        rect.setH(convertToInt(list[3]));
        return rect;
    }

    private int convertToInt(String value) {

        return Integer.parseInt(value.trim());
    }

    /**
     * Returns the value of the first attribute whose name matches without regard to case, or null
     * if none does; callers trim the result directly, so a missing attribute ends the parse with
     * an exception.
     */
    private String getAttribuateValue(String adrType, ArrayList<Attribute> attrList) {
        for (Attribute attr : attrList) {
            if (attr.getName().equalsIgnoreCase(adrType)) {
                return attr.getValue();
            }
        }
        return null;
    }

    private void downloadHouseAdsImage(String packge) throws Exception {
        // The package's adinfo.xml lists the advertised app (b/pack) and one b/event node per
        // clickable area.
        String url = ADS_PACKGE_XML_URL + packge + "/adinfo.xml";

        byte[] data;
        data = download(url);
        System.out.println("Download  @@@ :" + ADS_PACKGE_XML_URL);
        Document doc = XmlUtil.getXmlDocument(data);
        String imageUrl = "";
        // The image name depends on orientation and resolution bucket, for example
        // image_landscape_x.jpg on a 1280x720 landscape screen.
        if (isLandscape()) {
            imageUrl = ADS_PACKGE_XML_URL + packge + "/image_landscape_" + getResolutionSegment() + ".jpg";
        } else {
            imageUrl = ADS_PACKGE_XML_URL + packge + "/image_" + getResolutionSegment() + ".jpg";
        }

        // Events from a previous load are dropped so they are not mixed with this package's
        // events.
        houseAdEvents.removeAll(houseAdEvents);
        String appPackge = XmlUtil.getNodeText(XmlUtil.selectSingleNode(doc, "b/pack")).trim();
        // no need to advertise an app that is already installed
        isAdOver = CricketGameActivity.getInstance().isPackageExists(appPackge);

        Node[] eventNodes = XmlUtil.selectNodes(doc, "b/event");

        // An ad with no clickable areas is treated as invalid; the exception goes back to
        // doInBackground, which logs it.
        if (eventNodes.length == 0) {
            throw new RuntimeException();
        }

        for (int i = 0; i < eventNodes.length; i++) {

            Node eventNode = eventNodes[i];

            HouseAdEvent adsEvent = new HouseAdEvent();

            ArrayList<Attribute> attrs = XmlUtil.getAttributes(eventNode);
            adsEvent.setEvent(getAttribuateValue("click", attrs).trim());

            String rectString = "";
            // Selects the attribute for this orientation and bucket, for example "lrectx" in
            // landscape on 1280x720 or "rectm" in portrait on 640x480.
            if (isLandscape()) {
                rectString = rectString + "l";
            }
            rectString = rectString + "rect";
            adsEvent.setRect(getRect(getAttribuateValue(rectString + getResolutionSegment(), attrs).trim()));
            // Both values are hexadecimal. Example: color "FF0000" with al "80" yields 0x80FF0000,
            // which is red with about half opacity.
            int colorInt = Integer.parseInt(getAttribuateValue("color", attrs).trim(), 16);
            int alphaInt = Integer.parseInt(getAttribuateValue("al", attrs).trim(), 16);
            // combine RGB with the alpha byte into an ARGB value
            colorInt = (colorInt & 0xFFFFFF) | ((alphaInt & 0xFF) << 24);
            adsEvent.setColor(colorInt);

            houseAdEvents.add(adsEvent);

        }

        System.out.println("Download isAdOver: " + isAdOver);
        System.out.println("Download showOneTime: " + showOneTime);

        // Content is fetched only for an app that is not installed. In repeat mode the 10-second
        // sleep runs on the background thread and delays the download.
        if (!isAdOver) {
            if (!showOneTime) {
                Thread.sleep(10000);
            }

            if (imageUrl.endsWith("gif")) {
                System.out.println("Download 444444444444------");
                gifData = downloadGifData(imageUrl);
                adType = GIF_TYPE;
            } else {
                try {
                    System.out.println("Download 5555555555555------");
                    loadedImage = getBitmapFromURL(imageUrl);
                    adType = IMAGE_TYPE;
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
        // Set even when the ad is over or the image failed, so callers also check the loaded data
        // and adType, not this flag alone.
        isAdLoadingComplete = true;
        System.out.println("dialog.getHouseAd(). isAdLoadingComplete=============" + isAdLoadingComplete);

    }

    /**
     * Releases the bitmap's pixel memory and forgets the hAds list. adType, gifData, houseAdEvents
     * and the counters are kept, so isAdLoaded stays false until a new load completes.
     */
    public void clearData() {
        isAdLoadingComplete = false;
        if (loadedImage != null && !loadedImage.isRecycled()) {
            loadedImage.recycle();
        }
        loadedImage = null;
        hAds = null;

    }

    /**
     * Appends a URL-encoded referrer parameter. Example: app name "My App", session 3, adCount 2
     * gives ...utm_medium%3DMy%2520App%26utm_content%3D3.2, where %2520 is a space encoded twice
     * because the value sits inside the referrer parameter.
     */
    private String formTheUrl(String url, String appname, int adCount, int session) {
        String finalUrl = url;
        String referral = "&referrer=utm_source%3DHouseAd%26utm_medium%3D";
        referral = referral + appname.replaceAll(" ", "%2520");
        referral = referral + "%26utm_content%3D" + session + "." + adCount;
        finalUrl = finalUrl + referral;

        return finalUrl;
    }


    class CustomAd {
        String packge;
        String image;
    }

    public static final int VERSION_NUMBER = 1;
}
