package com.garlevel.multiplyer;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.adssdk.Queue;
import com.garlevel.adssdk.ResponseHandler;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.chatmenu.InGameMessageHandler;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.gamealive.RestHelper;
import com.server.ServerConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.zip.CRC32;

import org.json.JSONObject;

public final class MultiplayerHandler {
	public static boolean UserconfittiBlast;
	public static int backupGameStatusReConnect;
	public static boolean confittiBlast;
	public static boolean fromPause;
	public static MultiplayerHandler instance;
	public static boolean isAtuallyInPlayWithFriends;
	public static boolean isGameRunningFine;
	public static boolean isOpponenetLeftTheGame;
	public static boolean isPlayWithFirend;
	public static boolean multiplayer_mode;
	public static int state = 1;
	public static int syncRecieved = -1;
	public static boolean useHostAsBatting;
	public static boolean willTryToreconnect;

	public Queue allEvents;
	public ArrayList allPackets;
	public double angle;
	public BattingAIResult backupResult;
	public int batsmanOutId;
	public boolean batsmanOutStateSent;
	public boolean batsmanSelectionTrigger;
	public ByteArrayOutputStream bos;
	public boolean bowlerSelectionTrigger;
	public StringBuffer buffer;
	public double currentTipX;
	public double currentTipY;
	public DataInputStream dis;
	public DataOutputStream dos;
	public int fieldderId;
	public boolean firstPointReceived;
	public String friendsRoomName;
	public Queue gamePlayEvents;
	public int gameState;
	public boolean gameresumed;
	public boolean isBallThrown;
	public boolean isBodyHit;
	public boolean isBowled;
	public boolean isBowlerReady;
	public boolean isCulPit;
	public boolean isFielderCaughtTheBall;
	public boolean isFielderDataAplied;
	public boolean isFirstSelection;
	public boolean isHitSix;
	public boolean isHost;
	public boolean isInsideProcess;
	public boolean isLBW;
	public boolean isMatchOver;
	public boolean isOpponenetLoadingCompleted;
	public boolean isOwnLoadingCompleted;
	public boolean isPlayerRunOut;
	public boolean isReConnecting;
	public boolean isScoreSynced;
	public boolean isSecondLoadingCompleted;
	public boolean isSelectingNonStrikeBatsman;
	public boolean isStopConnection;
	public boolean isStrikeBatsmanOut;
	public boolean isTipReceived;
	public boolean isWide;
	public double lastDistance;
	public Player[] opponentPlayersUpgrade;
	public int playerId;
	public float receivedTipX;
	public float receivedTipY;
	public long reconnectTimeHolder;
	public ArrayList runEvents;
	public int runsTaken;
	public StringBuffer senderBuffer;
	public boolean shotFireTrigger;
	public boolean stopSendingBowlerReady;
	public int strikeBatsmanIdReceived;
	public long swingSelectMinTime;
	public int syncBalls;
	public int syncNonStrikeBatsman;
	public int syncScore;
	public int syncWickets;
	public int syncstrikeBatsman;
	public double targetTipX;
	public double targetTipY;
	public long time;
	public long timerToResendTheData;
	public int uniqueIdGenerator;
	public String uniqueRoomNameStr;
	public boolean upgradeDataApplied;
	public boolean upgradeDataReceived;
	public int upgradeReceiveId;
	public int velocityFrame;
	public boolean wasBatsmanOut;
	public boolean wasTasksstoped;

	public static boolean considerGameIsRunningFine(){
		int gameState = WorldOfCricketEngine.worldOfCricketEngineState;
		return (gameState == 42 || gameState == 56 || gameState == 34);
	}

	public static byte[] decode(String in) {
		byte[] out = new byte[in.length()];
		for (int i = 0; i < in.length(); i++) {
			out[i] = (byte)(in.charAt(i) - 129);
		}
		return out;
	}

	public static MultiplayerHandler getInstance() {
		
		if (instance == null) {
			instance = new MultiplayerHandler();
			instance.runEvents=new ArrayList();
			instance.isBowlerReady = false;
			instance.isHitSix=false;
			
			instance.batsmanSelectionTrigger =false;
			instance.bowlerSelectionTrigger =false;
			instance.shotFireTrigger =false;
			instance.isPlayerRunOut =false;
			instance.isOpponenetLoadingCompleted = false;
			instance.isMatchOver = false;
			
			instance.velocityFrame = -1;
			instance.angle = -1;
			
			instance.isLBW = false;
			instance.isBowled = false;
			instance.isWide = false;
			instance.isBodyHit = false;
			instance.wasBatsmanOut = false;
			instance.isBallThrown = false;
			instance.uniqueRoomNameStr = null;
			instance.swingSelectMinTime = 0;
			instance.isFirstSelection = false;
			instance.isHost = false;
			
			instance.targetTipX = -1;
			instance.targetTipY = -1;
			instance.firstPointReceived = false;
			instance.isSelectingNonStrikeBatsman=false;
			instance.upgradeReceiveId = 0;
			
			instance.gameresumed =  true;
			instance.time = 0;
			instance.currentTipX = -1;
			instance.currentTipY = -1;
			instance.reconnectTimeHolder = 0;
			instance.wasTasksstoped = false;
			
			instance.buffer = new StringBuffer();
			instance.allEvents = new Queue();
			instance.gamePlayEvents = new Queue();
			instance.allPackets = new ArrayList();
			instance.senderBuffer = new StringBuffer();
			
			instance.runsTaken = 0;
			instance.timerToResendTheData = 0;
			
			instance.isTipReceived = false;
			instance.receivedTipX = 0;
			instance.receivedTipY = 0;
			
			instance.isFielderDataAplied = false;
			
			instance.upgradeDataReceived =false;
			instance.upgradeDataApplied =false;
			instance.syncScore = 0;
			instance.isScoreSynced = false;
			instance.backupResult = new BattingAIResult();
			
			instance.isFielderCaughtTheBall =false;
			instance.fieldderId=0;
			
			instance.batsmanOutStateSent=false;
			
			instance.isOwnLoadingCompleted=false;
			
			instance.opponentPlayersUpgrade = new Player[11];
			instance.lastDistance=0;
			
			instance.bos = new ByteArrayOutputStream();
			instance.dos = new DataOutputStream(instance.bos);
			
			instance.stopSendingBowlerReady= false;
			instance.isStopConnection =false;
			instance.isReConnecting =false;
			instance.uniqueIdGenerator =0;
			
			instance.isCulPit =false;
			instance.isInsideProcess =false;
		}
		return instance;
	}

	public static boolean isBatting(){
		return WorldOfCricketEngine.getInstance().getCurrentInning().isBatting;
	}

	public static boolean isInMultiplaerMode(){
		return multiplayer_mode;
	}

	public final void ConnectionDone() {
		state = 0;
		if (isPlayWithFirend) {
			uniqueRoomNameStr = null;
			isReConnecting = false;
			isStopConnection = false;
			isOwnLoadingCompleted = false;
			willTryToreconnect = false;
		} else {

			if (uniqueRoomNameStr != null) {
				isReConnecting = true;
			} else {
				uniqueRoomNameStr = null;
				isReConnecting = false;
				isStopConnection = false;
				isOwnLoadingCompleted = false;
				willTryToreconnect = false;
			}
		}
	}

	public final void ConnectionError() {
		isCulPit = true;
		connectingClosing();
			
			if(!fromPause){
				if (multiplayer_mode) {
					if (!goBackToProfileScreen()) {
						if(!considerGameIsRunningFine())
							connectToSocketAgainInternetConnectionLost(222);
					}
				}
			}
			
		}

	public final void configurationReceived() {
		state = 3;
		if(isReConnecting){
			CricketGameActivity.DisplayMsg("Connected!");
		}
		
		GlobalStorage.getInstance().addValue(Boolean.FALSE, "DEDUCTTROPHIES");
		VersusMultiplayerScreen.isUserFound = true;
		VersusMultiplayerScreen.currentTimeHolder = System.currentTimeMillis();
		
		PlayerProfileConstant.saveProfileData();
	}

	public final void connectToSocketAgainInternetConnectionLost(int connectType) {
		if (!isReconnectGame() || considerGameIsRunningFine()) {
			return; 
		}

		if (!AppOnBillingActivity.checkInternetConnection() || !gameresumed) {
			// waits for the connection in the background before trying again
			new Thread(new ReconnectTask(connectType, 1, this)).start();
			return;
		}
		isInsideProcess = true;
		if(ServerConstant.RECONNECT_COUNT > ServerConstant.MAX_RECONNECT_COUNT){
			return;
		}
		disconnectClient();
		WebSocketClientHelper.getInst().start(new ReconnectTask(connectType, 0, this), new ResponseHandler(3));
	}

	public final synchronized void connectingClosing(){
		isGameRunningFine = false;
		if(goBackToProfileScreen()){
			return;
		}else{
			if (considerGameIsRunningFine()) {
				TimerBox.wasItOnResend = false;
				disconnectClient();
			}else{
				if (uniqueRoomNameStr != null) {
					
					// 51: waiting for the opponent to reconnect
					if(WorldOfCricketEngine.worldOfCricketEngineState != 51 && WorldOfCricketCanvas.worldOfCricketCanvasState != 4){
						backupGameStatusReConnect = WorldOfCricketEngine.worldOfCricketEngineState;
						WorldOfCricketEngine.setWorldOfCricketEngineState(51);
					}
					
					if(reconnectTimeHolder == -1){
						reconnectTimeHolder = System.currentTimeMillis();
					}
				}
			}
		}
	}

	public final void connectionStablished() {
		
		isPlayWithFirend = false;
		
		if(isReConnecting){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 28);
			sendDataGamePlay(dos);
		}
		
		reconnectTimeHolder = -1;
	}

	public final void disconnectClient () {
		state = 1;
		RestHelper restHelper = RestHelper.getInst();
		RestCallback onSuccess = new RestCallback(5);
		RestCallback onError = new RestCallback(6);
		try {
			JSONObject request = new JSONObject("{}");
			request.put("appId", "YOUR_APP_ID");
			request.put("secretKey", "YOUR_SECRET_KEY");
			request.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			request.put("secretKey", "YOUR_SECRET_KEY");
			restHelper.executeJson("https://realtime.example", request, "/api/client/realtime/LeaveGame.php", onSuccess,
					onError);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WebSocketClientHelper.getInst().disconnect();
		
		if(reconnectTimeHolder == -1){
			reconnectTimeHolder = System.currentTimeMillis();
		}
	}

	public final synchronized void doNotContinuoueGame(boolean sendPacket){
		if(!considerGameIsRunningFine()){
			if (sendPacket) {
				WorldOfCricketEngine.getInstance();
				WorldOfCricketEngine.setWorldOfCricketEngineState(42);
				disconnectClient();
			}
		}
		
		isGameRunningFine = false;
		uniqueRoomNameStr = null;
	}

	public final String encode(byte[] in) {
		buffer.delete(0, buffer.length());
		for (int i = 0; i < in.length; i++) {
			buffer.append((char) (in[i] + 129));
		}
		return buffer.toString();  
	}

	public final void forgetResend(int countId){
		allEvents.enqueue("36 " + countId);
	}

	public final int getReconnectedTimeLeft(){
		if(reconnectTimeHolder == -1){
			reconnectTimeHolder = System.currentTimeMillis();
		}
		return (int) ((8000L - (System.currentTimeMillis() - reconnectTimeHolder)) / 1000);
	}

	public final int getSyncScore() {
		return syncScore;
	}
	
	public final int getSyncWickets() {
		return syncWickets;
	}

	public final boolean goBackToProfileScreen () {
		isStopConnection = true;
		boolean isGameRunningFine = MultiplayerHandler.isGameRunningFine;
		
		if (willTryToreconnect && (isGameRunningFine || (isOpponenetLoadingCompleted && isOwnLoadingCompleted && willTryToreconnect) )) {
			return false;
		}
		TimerBox.wasItOnResend = false;	
		MultiplayerHandler.getInstance().doNotContinuoueGame(false);
		
		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 27) {
			VersusMultiplayerScreen.getInstance().resetVerSesMode();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(26);
			MultiplayerHandler.getInstance().setMultiplayer_mode();
			setMultiplayer_mode();	
		} else {
			VersusMultiplayerScreen.getInstance().resetVerSesMode();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
			WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 26;
		}

		WebSocketClientHelper.getInst().disconnect();
		return true;
	}

	public final void init(){
		initParams();
		if(isPlayWithFirend){
			String friendsRoomName = MultiplayerHandler.getInstance().friendsRoomName;
			isInsideProcess = true;
			disconnectClient();
			WebSocketClientHelper.getInst().start(new ReconnectTask(0, 2, this), new ResponseHandler(1));
		}else{
			disconnectClient();
			WebSocketClientHelper.getInst().start(new ReconnectTask(0, 6, this), new ResponseHandler(2));
		}		
	}

	public final void initParams(){
		gameresumed = true;
		
		ServerConstant.RECONNECT_COUNT = 0;
		
		WorldOfCricketCanvas.IsReloadingGameplay = false;
		WorldOfCricketCanvas.waitTimeStored = -1;
		isCulPit = false;
		
		Packets.idGenerator = 0;
		Packets.lastReadId = -1;
		gamePlayEvents.first = null;
		gamePlayEvents.last = null;
		gamePlayEvents.N = 0;
		
		allEvents.first = null;
		allEvents.last = null;
		allEvents.N = 0;
		
		WorldOfCricketCanvas.finishTheGame = false;
		isOpponenetLeftTheGame = false;
		TimerBox.wasItOnResend = false;	
		
		wasTasksstoped = false;
		uniqueRoomNameStr = null;
		MultiplayerHandler.fromPause = false;
		MultiplayerHandler.useHostAsBatting = false;
		isOpponenetLoadingCompleted = false;
		
		upgradeDataReceived = false;
		upgradeDataApplied = false;
		upgradeReceiveId = 0;
		
		Multiplayer_WinLooseMenu.getInstance();
		Analytics.getInstance6();
	}

	public final boolean isHost() {
		return isHost;
	}

	public final boolean isReconnectGame(){
		if(reconnectTimeHolder == -1){
			return true;
		}
		
		return (System.currentTimeMillis() - reconnectTimeHolder > 8000L)?false:true;
	}

	public final byte readByte () {
		try {
			return dis.readByte();
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}
		return 1;
	}

	public final double readDouble (){
		try {
			return dis.readDouble();
		} catch (Exception e) {
		}
		return 0;
	} 

	public final float readFloat () {
		try {
			return dis.readFloat();
		} catch (Exception e) {
		}
		return 0;
	}

	public final int readInteger () {
		try {
			return dis.readInt();
		} catch (Exception e) {
		}
		return 0;
	}

	public final long readLong () {
		try {
			return dis.readLong();
		} catch (Exception e) {
		}
		return 0;
	}

	public final void resendSwing(){
		if(isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 37);
			writeInteger(AppOnAds2.syncDelivery);
			
			sendDataGamePlay(dos);
			AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).swingApplied = false;
		}
	}

	public final void resendVelocity(){
		if(isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 33);
			writeInteger(AppOnAds2.syncDelivery);
			
			sendDataGamePlay(dos);
			AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).velocityApplied = false;
		}
	}

	public final void resetGameStates(boolean startFresh) {
		if (startFresh) {
			gameState = 0;
		} else {
			gameState = 5;
		}
		WorldOfCricketEngine.getInstance();
		isFirstSelection = true;
		((Hashtable) AppOnAds2.getInstance().owner).clear();
		AppOnAds2.syncDelivery = 0;
		syncRecieved = -1;
		WorldOfCricketEngine.updateTheSync = false;
	}

	public final void resetSessionOnlyOnce() {
		isSecondLoadingCompleted = false;
		isTipReceived = false;
		isMatchOver = false;
	}

	public final void selectFielderCaughtBall(short fielderId, boolean isFielding){
		if(isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 21);
			
			try {
				dos.writeShort(fielderId);
			}catch (Exception e) {
			}
			
			try {
				dos.writeBoolean(isFielding);
			}catch (Exception e) {
			}
			
			sendDataGamePlay(dos);
		}
	}

	public final void selectTip(float tipX, float tipY){
		int ax = (int)(tipX * Constants.SCREEN_WIDTH);
		int ay = (int)(tipY * Constants.SCREEN_HEIGHT);
		
		targetTipX = ax;
		targetTipY = ay;
		WorldOfCricketEngine.getInstance().pitchPointSet(ay);
		time = System.currentTimeMillis();
		
		if(!firstPointReceived){
			currentTipX = targetTipX;
			currentTipY = targetTipY;
			firstPointReceived = true;
			WorldOfCricketEngine instance = WorldOfCricketEngine.getInstance();
			instance.tipX = (int) currentTipX;
			instance.tipY = (int) currentTipY;
			if (instance.pointPosition != null) {
				instance.pointPosition.x = instance.tipX;
				instance.pointPosition.y = instance.tipY;
			}
		}
	}

	public final void sendAngleSelected (float angle, int index){
		if(!isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 7);
			writeFloat(angle);
			writeInteger(index);
			
			sendDataGamePlay(dos);
		}
	}

	public final void sendBatsmanPosition (double distance){
		if(isBatting()){
			if (isBowlerReady) {
				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);

				writeByte((byte) 0);
				writeDouble(distance);
				sendDataGamePlay(dos);
			} else {
				lastDistance = distance;
			}
		}
	}

	public final void sendBowlerReady (){
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		
		writeByte((byte) 12);
		sendDataGamePlay(dos);
		
		TimerBox tb = WorldOfCricketEngine.getInstance().timerBox ;
		tb.reset("TIME LEFT", (Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - GameConstants.VELOCITY_BAR_BOX_W) + Constants.TIMER_PIC.getWidth()/2, GameConstants.VELOCITY_BAR_BOX_Y - Constants.TIMER_PIC.getHeight()/2, 1, 0, 7);
		WorldOfCricketEngine.getInstance().drawTimerBox = true ;
	}

	public final void sendBowlerSide (boolean bowlerSide){
		if(!isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 1);
			try {
				dos.writeBoolean(bowlerSide);
			} catch (Exception e) {
			}
			sendDataGamePlay(dos);
		}
	}

	public final void sendDataActual(String message) {
		if (!MultiplayerHandler.multiplayer_mode) {
			return;
		}
		int currentId = Packets.idGenerator;
		Packets.idGenerator = currentId + 1;
		Packets packet = new Packets();
		packet.id = currentId;
		
		allPackets.add(packet);
		if(allPackets.size() > 50)
		{
			allPackets.remove(0);
		}
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		byte[] data = decode(message);

		// code to get the CRC number
		CRC32 crc = new CRC32();
		crc.update(data, 0, data.length);
		
		long value = crc.getValue();
		try {
			dos.writeShort(currentId);
			dos.writeLong(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		senderBuffer.delete(0, senderBuffer.length());
		senderBuffer.append(encode(bos.toByteArray()));
		
		// packet header: id and checksum, then the payload
		senderBuffer.insert(0, '\u0001');
		senderBuffer.append(message);
		
		packet.dataToSend = senderBuffer.toString();
		String dataToSend = senderBuffer.toString();
		WebSocketClientHelper.getInst().ws.send(dataToSend);
	}

	public final void sendDataGamePlay(DataOutputStream dos){
		try {
			dos.flush();
		} catch (Exception e) {
		}
		
		String dataToSend = encode(bos.toByteArray());
		gamePlayEvents.enqueue(dataToSend);
	}

	public final void sendFieldSelect (boolean fieldSelected){
		if(!isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 11);
			try {
				dos.writeBoolean(fieldSelected);
			} catch (Exception e) {
			}
			sendDataGamePlay(dos);
		}
	}

	public final void sendSelectVelocity (int velocityFrame, int gunIndex){
		if(!isBatting()){
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 5);
			writeInteger(velocityFrame);
			writeInteger(gunIndex);
			sendDataGamePlay(dos);
		}
	}

	public final void sendStrikeDetails(BattingAIResult result, float aiYShootMultyplayer){
		if(isBatting() && !WorldOfCricketEngine.getInstance().strikeDetailsSent){
			WorldOfCricketEngine.getInstance().strikeDetailsSent = true;
			WorldOfCricketEngine.getInstance().gameButtons.battingScreen.init = false;
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			
			writeByte((byte) 9);
			writeInteger(result.timing);
			writeInteger(result.shotIndex);
			writeInteger(result.per);
			writeDouble(result.angle);
			
			writeFloat(result.appliedFourceToSend);
			writeFloat(result.appliedZFourceToSend);
			writeFloat(result.appliedVelocityToSend);
			
			writeFloat(aiYShootMultyplayer);
			
			writeInteger(AppOnAds2.syncDelivery);

			backupResult.timing = result.timing;
			backupResult.shotIndex = result.shotIndex;
			backupResult.per = result.per;
			backupResult.angle = result.angle;
			
			backupResult.appliedFourceToSend = result.appliedFourceToSend;
			backupResult.appliedZFourceToSend = result.appliedZFourceToSend;
			backupResult.appliedVelocityToSend = result.appliedVelocityToSend;
			
			backupResult.aiYShootMultyplayer = aiYShootMultyplayer;
			
			AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).copyResult(backupResult);
			AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).shotFireTrigger = true;
			
			sendDataGamePlay(dos);
		}
	}

	public final void sendUniqueRoomName() {
		String roomName = "";
		for (int i = 0; i < 6; i++) {
			roomName = roomName + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(Math.abs(new Random().nextInt()) % 26);
		}
		uniqueRoomNameStr = roomName;
		bos = new ByteArrayOutputStream();
		dos = new DataOutputStream(bos);
		
		writeByte((byte) 27);
		try {
			dos.writeUTF(uniqueRoomNameStr);
		} catch (Exception e) {
		}
		willTryToreconnect = true;
		sendDataGamePlay(dos);
	}

	public final void sendUpgradeData(int pType) {
		Iterator iterator = PlayerManager.getInst().getTeamList(pType).iterator();
		while (iterator.hasNext()) {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);

			writeByte((byte) 41);
			try {
				Player player = (Player) iterator.next();
				dos.write(player.serialize());
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			sendDataGamePlay(dos);
		}
	}

	public final void setMultiplayer_mode() {
		multiplayer_mode = false;
		TimerBox.wasItOnResend = false;
		allEvents.first = null;
		allEvents.last = null;
		allEvents.N = 0;
		
		gamePlayEvents.first = null;
		gamePlayEvents.last = null;
		gamePlayEvents.N = 0;
	}

	public final void updateMultiplayer(){ 
		if(state == 1 || !multiplayer_mode){
			return;
		}
		
		if (state == 4) {
			if(uniqueRoomNameStr != null){
				ConnectivityManager connMgr = (ConnectivityManager) WorldOfCricketActivity.activity.getSystemService("connectivity");
		        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		        if (networkInfo == null || !networkInfo.isConnected()) {
		        	if(!isReconnectGame()){
	        			doNotContinuoueGame(true);
	        			CricketGameActivity.DisplayMsg("Will not  continue!");
	        		}
				}
			}
			return;
		}
		if (state != 3 && state != 5) {
			return;
		}
		
		while ((allEvents.first != null) && (allEvents.N > 0)) {
			try {
				String message = (String) allEvents.dequeue();
				if(multiplayer_mode){
					WebSocketClientHelper.getInst().ws.send(message);
				}
			} catch (Throwable  e) {
				e.printStackTrace();
			}
		}
		
		while ((gamePlayEvents.first != null) && (gamePlayEvents.N > 0)) {
			try {
				String message = (String) gamePlayEvents.dequeue();
				sendDataActual(message);
			} catch (Exception e) {	
			   e.printStackTrace();
			}
		}
		
		if (multiplayer_mode && isGameRunningFine) {
			if (WorldOfCricketEngine.getInstance().currentTour != null && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch() != null) {
				if (WorldOfCricketEngine.getInstance().getCurrentInning() != null) {
					
					if(batsmanSelectionTrigger == true && gameState == 6){
						NextBowlerMenu.getInstance().multiPlayerState = 3;
						WorldOfCricketEngine.setWorldOfCricketEngineState(33);
						gameState = 8;
						batsmanSelectionTrigger = false;
					}
					
					if(bowlerSelectionTrigger == true && gameState == 7){
						NextBowlerMenu.getInstance().multiPlayerState = 3;
						WorldOfCricketEngine.setWorldOfCricketEngineState(33);
						gameState = 0;
						batsmanSelectionTrigger = false;
						bowlerSelectionTrigger = false;
					}
					
					if(upgradeReceiveId >= 11 && upgradeDataReceived && !upgradeDataApplied){
						if (WorldOfCricketEngine.getInstance().currentTour != null && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch() != null) {
							Match currentMatch = WorldOfCricketEngine.getInstance().currentTour
									.getCurrentMatch();
							if (currentMatch.isUserFirstBatting) {
								currentMatch.firstInning.initUpgradeMultipler(true);
								currentMatch.secondInning.initUpgradeMultipler(false);
							} else {
								currentMatch.firstInning.initUpgradeMultipler(false);
								currentMatch.secondInning.initUpgradeMultipler(true);
							}
							upgradeDataApplied = true;
						}
					}
					
					if (WorldOfCricketEngine.worldOfCricketEngineState == 28) {
						if (isBatting() && WorldOfCricketEngine.getInstance().internalState == 8) {
							if(isTipReceived == true){
								selectTip(receivedTipX, receivedTipY);
								isTipReceived = false;
							}
							
							if(AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).velocityFrame != Integer.MIN_VALUE){
								if(!AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).velocityApplied){
									int receivedVelocityFrame = AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).velocityFrame;
									swingSelectMinTime = System.currentTimeMillis();
									velocityFrame = receivedVelocityFrame;
									gameState = 1;
									AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).velocityApplied = true;
								}
							}

							if((System.currentTimeMillis() - swingSelectMinTime > 1000) && swingSelectMinTime != -1){
								
								if(AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).angle != Float.MIN_VALUE && !AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).swingApplied && WorldOfCricketEngine.getInstance().bar.isBarSelected ){
									angle = AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).angle;
									WorldOfCricketEngine.getInstance().bar.angleToSelect = (int)angle;
									AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).swingApplied = true;
								}
							}
						} else if (!isBatting()
								&& (WorldOfCricketEngine.getInstance().internalState == 14
										|| WorldOfCricketEngine.getInstance().internalState == 15
										|| WorldOfCricketEngine.getInstance().internalState == 3)) {
							if((getInstance().isBallThrown) && (AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).shotFireTrigger) && (!AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).strikeApplied)){
								// prepare the shot received from the batting opponent
								WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
								BattingAIResult aiResult = engine.battingAI.aiResult;
								aiResult.shot = (BatsmanHittingShots) engine.availableShots.get(engine.findShotIndex(aiResult.shotIndex));
								shotFireTrigger = true;
								AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).strikeApplied = true;
							}
						}
					}
				}
			}
		}
	}

	public final void writeByte (byte value) {
		try {
			dos.writeByte(value);
		} catch (Exception e) {
		}
	}

	public final void writeDouble (double value) {
		try {
			dos.writeDouble(value);
		} catch (Exception e) {
		}
	}

	public final void writeFloat (Float value) {
		try {
			dos.writeFloat(value);
		} catch (Exception e) {
		}
	}

	public final void writeInteger (int value) {
		try {
			dos.writeInt(value);
		} catch (Exception e) {
		}
	}

	public final void recieveMethod(String message){
		
		try {
			String[] events = null;
			byte[] replyData = null;
			boolean isTakingData = false;
			boolean isResent = false;
			
			if(message != null){
				// binary packets start with 1, resent packets with 4
				if(((message.length() >= 1) && (message.charAt(0) == '\u0001')) || ((message.length() >= 0) && (message.charAt(0) == '\u0004'))){
					isResent = message.charAt(0) == '\u0004';
					replyData = decode(message.substring(1, message.length()));
					ByteArrayInputStream bis = new ByteArrayInputStream(replyData);
					dis = new DataInputStream(bis);
					short recvIndex = 0;
					
					try {
						recvIndex = dis.readShort();
					} catch (Exception e) {
					}

					if(recvIndex != (Packets.lastReadId + 1) && !isResent){
						if(System.currentTimeMillis() - timerToResendTheData > 1000){
							String s = "22 " + (Packets.lastReadId + 1);
							allEvents.enqueue(s);
							timerToResendTheData = System.currentTimeMillis();
						}
						return;
					}
					Packets.lastReadId = recvIndex;
					isTakingData = true;
				}
			}
				
			if(isTakingData && !isResent){
				long crc = readLong();
				 
				InputStream is = dis;
		        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		        byte[] buf = new byte[1024];
	            int n;
	            while ((n = is.read(buf)) != -1) {
	                    byteStream.write(buf, 0, n);
	            }
		        byte[] compressDadaAgain = byteStream.toByteArray();

				CRC32 crc32 = new CRC32();
				crc32.update(compressDadaAgain, 0, compressDadaAgain.length);
				
				if(crc32.getValue() != crc){
					//Resend request
					String ss = "22 " + (Packets.lastReadId--);
					allEvents.enqueue(ss);
					return;
				}else {
					ByteArrayInputStream bis = new ByteArrayInputStream(compressDadaAgain);
					dis = new DataInputStream(bis);
				}
			} else if (isTakingData) {
				// a resent packet skips the CRC check, not the CRC bytes before its opcode
				readLong();
			}
			
			if(message != null && !isTakingData){
				try {
					events = message.split(" ");
					if (events[0].equals("36")) {
						Packets.lastReadId = Integer.parseInt(events[1]);
						return;
					} else if (events[0].equals("32")) {
						// opponent profile details
						byte[] profileData = decode(message.substring(3));
						ByteArrayInputStream bis = new ByteArrayInputStream(profileData);
						dis = new DataInputStream(bis);
						try{
							String urllink = dis.readUTF();
							String opponentName = dis.readUTF();

							int tot_mathces = dis.readInt();
							int tot_wins = dis.readInt();
							int tot_trophy = dis.readInt();
							int opp_flag = dis.readInt();
							int opp_max_score = dis.readInt();
						
							String versionCurrent = dis.readUTF();
							
							try {
								float versionCurrentFloat = Float.parseFloat(versionCurrent);
								float mineVersion = Float.parseFloat(CricketGameActivity.getInstance().getPackageManager().getPackageInfo(CricketGameActivity.getInstance().getPackageName(), 0).versionName);
								
								if (versionCurrentFloat != mineVersion) {
									if (versionCurrentFloat > mineVersion) {
										AppOnBillingActivity.showToast("Please Update Latest Version.");
									} else {
										AppOnBillingActivity.showToast("Opponent Game Version Different.");
									}
								}
							} catch (Exception e) {
							}

							PlayerProfileConstant.opponent_url = urllink;
							ProfileImageDownloader asyncTask = new ProfileImageDownloader();
							asyncTask.isOpponentPic = true;
							if (PlayerProfileConstant.opponent_url != null && PlayerProfileConstant.opponent_url.length() > 0)
								asyncTask.execute(PlayerProfileConstant.opponent_url);

							if (opponentName == null) {
								PlayerProfileConstant.opponent_playerName = "Anonymous";
							} else if (opponentName.length() <= 0) {
								PlayerProfileConstant.opponent_playerName = "Anonymous";
							} else {
								PlayerProfileConstant.opponent_playerName = opponentName;
							}
							PlayerProfileConstant.TOTAL_MATCHES_OPPONENT = tot_mathces;
							PlayerProfileConstant.TOTAL_WINS_OPPONENT = tot_wins;
							PlayerProfileConstant.TOTAL_TROPHY_OPPONENT = tot_trophy;
							PlayerProfileConstant.opponent_flagID = opp_flag;
							PlayerProfileConstant.MAX_SCORE_OPPONENT = opp_max_score;
							PlayerProfileConstant.VERSION_OPPONENT = versionCurrent;
							
							PlayerProfileConstant.OPP_FIRST_MATCH = dis.readBoolean();
							PlayerProfileConstant.OPP_BATTING = dis.readInt();
							PlayerProfileConstant.OPP_BOWLING = dis.readInt();
							dis.readInt();
							useHostAsBatting = false;
						}catch (Exception e) {
							// fall back to the space separated text form
							try {
								if(events.length > 7){
								int length = events.length;
								String[] eventsTemp = new String[length];
								System.arraycopy(events, 0, eventsTemp, 0, events.length);
								
								events[2] = "";
								for (int i = 2; i < length - 4; i++) {
									events[2] = events[2] + eventsTemp[i];

									if(i != length - 5){
										events[2] = events[2] + " ";
									}
								}
								
								events[3] = eventsTemp[length - 4];
								events[4] = eventsTemp[length - 3];
								events[5] = eventsTemp[length - 2];
								events[6] = eventsTemp[length - 1];
								}
								
							} catch (Exception e2) {
								e.printStackTrace();
							}
							
							try {
								PlayerProfileConstant.opponent_url = events[1];
								ProfileImageDownloader asyncTask = new ProfileImageDownloader();
								asyncTask.isOpponentPic = true;
								if (PlayerProfileConstant.opponent_url != null && PlayerProfileConstant.opponent_url.length() > 0)
									asyncTask.execute(PlayerProfileConstant.opponent_url);
								
								String opponentName = events[2];
								if (opponentName != null && opponentName.length() > 0) {
									PlayerProfileConstant.opponent_playerName = events[2];
								}else if (opponentName != null && opponentName.length() <= 0) {
									PlayerProfileConstant.opponent_playerName = "Anonymous";
								}
								String tot_mathces = events[3];
								String tot_wins = events[4];
								String tot_trophy = events[5];
								String opp_flag = events[6];
								if (tot_mathces != null && tot_mathces.length() > 0) {
									PlayerProfileConstant.TOTAL_MATCHES_OPPONENT = Integer
											.parseInt(tot_mathces);
								}
								if (tot_wins != null && tot_wins.length() > 0) {
									PlayerProfileConstant.TOTAL_WINS_OPPONENT = Integer
											.parseInt(tot_wins);
								}
								if (tot_trophy != null && tot_trophy.length() > 0) {
									PlayerProfileConstant.TOTAL_TROPHY_OPPONENT = Integer
											.parseInt(tot_trophy);
								}
								if (opp_flag != null && opp_flag.length() > 0) {
									PlayerProfileConstant.opponent_flagID = Integer.parseInt(opp_flag);
								}
								useHostAsBatting = true;
							} catch (Exception e2) {
								PlayerProfileConstant.opponent_playerName = "Anonymous";
								PlayerProfileConstant.opponent_flagID = 2;
								e.printStackTrace();
							}
						}
						
						state = 2;
						configurationReceived();
						connectionStablished();
						return;
					} else if(events[0].equals("22")){
						// opponent asks for the packets from this id on
						int indx = -1;
						int ballPacketCount = Integer.parseInt(events[1]);
						for (int i = 0; i < allPackets.size(); i++) {
							if (((Packets)allPackets.get(i)).getId() == ballPacketCount) {
								indx = i;
								break;
							}
						}
						
						if (indx != -1) {
							for (int i = indx; i < allPackets.size(); i++) {
								if(!MultiplayerHandler.isInMultiplaerMode()){
									return;
								}
								String ss = ((Packets)allPackets.get(i)).dataToSend;
								StringBuffer buffer = new StringBuffer(ss);
								buffer.setCharAt(0, '\u0004');
								allEvents.enqueue(buffer.toString());
							}
						} else {
							forgetResend(Packets.getIdGenerator() - 1);
						}
						return;
					}
					return;
				}catch (Exception e) {
					e.getMessage();
					e.printStackTrace();
				}
			}
			
			if(replyData == null){
				return;
			}
			
			switch (readByte()) {
			case 0:
				double distance = readDouble() * Constants.SCREEN_HEIGHT;
				try {
					WorldOfCricketEngine.getInstance().batsman.moveBatsmanMultiplayer(distance);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				break;
			case 1: {
				boolean bowlerSide = true;
				try {
					bowlerSide = dis.readBoolean();
				} catch (Exception e) { 
				}
				
				WorldOfCricketEngine.getInstance().getCurrentBowlerObj().flipSide = bowlerSide;
				WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
				break;
			}
			case 2: {
				int bowlerId = readInteger();
				WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentBowler(bowlerId, true);
				WorldOfCricketEngine.getInstance().getCurrentBowlerObj().flipSide = true;
				WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				bowlerSelectionTrigger = true;
				break;
			}
			case 3: {
				isSelectingNonStrikeBatsman = true;
				if (!isFirstSelection) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().playerId != strikeBatsmanIdReceived) {
						WorldOfCricketEngine.getInstance().getCurrentInning().swapBatsman();
					}
					isStrikeBatsmanOut = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().playerId == batsmanOutId;
				}
				if (wasBatsmanOut) {
					int batsmanId = readInteger();
					if (isStrikeBatsmanOut) {
						WorldOfCricketEngine.getInstance().setStrikeBatsman(batsmanId);
					} else {
						WorldOfCricketEngine.getInstance().setNonStrikeBatsman(batsmanId);
					}
					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
					wasBatsmanOut = false;
				} else {
					int batsmanId = readInteger();
					WorldOfCricketEngine.getInstance().setStrikeBatsman(batsmanId);
					((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(batsmanId)).currentPlayerStatus = 3;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet = true;
				}
				if (!isFirstSelection) {
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
				}
				FielderManager.getInstance().reset();
				break;
			}
			case 4: {
				if (!isFirstSelection) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().playerId != strikeBatsmanIdReceived) {
						WorldOfCricketEngine.getInstance().getCurrentInning().swapBatsman();
					}
					isStrikeBatsmanOut = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().playerId == batsmanOutId;
				}
				int batsmanId = readInteger();
				if (isStrikeBatsmanOut && !isFirstSelection) {
					WorldOfCricketEngine.getInstance().setStrikeBatsman(batsmanId);
					((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(batsmanId)).currentPlayerStatus = 3;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().isStrikeBatsManSet = true;
				} else {
					WorldOfCricketEngine.getInstance().setNonStrikeBatsman(batsmanId);
					((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(batsmanId)).currentPlayerStatus = 3;
					WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().setNonStrikeBatsManSet();
				}
				if (!isFirstSelection) {
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
				}
				if (WorldOfCricketEngine.worldOfCricketEngineState == 37) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				}
				if (!isFirstSelection) {
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
				}
				batsmanSelectionTrigger = true;
				isFirstSelection = false;
				break;
			}
			case 5: {
				int timer = readInteger();
				int gunIndex = readInteger();
				AppOnAds2.getInstance().getData(gunIndex).setVelocityFrame(timer);
				break;
			}
			case 6:
				if(WorldOfCricketEngine.getInstance().getInternalState() == 8 && WorldOfCricketEngine.worldOfCricketEngineState == 28){
					selectTip(readFloat(), readFloat());
				}else{
					isTipReceived = true;
					receivedTipX = readFloat();
					receivedTipY = readFloat();
				}
				break;
			case 7: {
				float receivedAngle = readFloat();
				int gunIndex = readInteger();
				AppOnAds2.getInstance().getData(gunIndex).setAngle(receivedAngle);
				break;
			}
			case 9: {
				int timing = readInteger();
				int shotIndex = readInteger();
				int per = readInteger();
				double shotAngle = readDouble();
				if(timing == 6 || timing == 5 || isWide || isLBW || isBowled || isBodyHit){
					timing = 3;
				}
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = timing;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().shotIndex = shotIndex;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().per = per;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().angle = shotAngle;
				float screenPortReductionFactor = Constants.SCREEN_HEIGHT / 1080f;
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().appliedFourceToSend = WorldOfCricketProjectHelper
						.portFource(readFloat(), screenPortReductionFactor);
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().appliedZFourceToSend = WorldOfCricketProjectHelper
						.portFource(readFloat(), screenPortReductionFactor);
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().appliedVelocityToSend = WorldOfCricketProjectHelper
						.portFource(readFloat(), screenPortReductionFactor);
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().aiYShootMultyplayer = readFloat() * Constants.SCREEN_HEIGHT; 
				
				int deliveryIndex = readInteger();
				AppOnAds2.getInstance().getData(deliveryIndex).copyResult(WorldOfCricketEngine.getInstance().getBattingAI().getAiResult());
				AppOnAds2.getInstance().getData(deliveryIndex).setShotFireTrigger();
				
				isBallThrown = true;
				break;
			}
			case 10:
				runsTaken =  readInteger();
				break;
			case 11: {
				ZoomEffect zoomEffect = WorldOfCricketEngine.getInstance().getDial().getZoomEffect();
				zoomEffect.timeUpdator = System.currentTimeMillis();
				zoomEffect.currentScale = 1.0;
				zoomEffect.isHalfFinshed = false;
				zoomEffect.isPaused = false;
				boolean nextPositionRequested = true;
				try {
					nextPositionRequested = dis.readBoolean();
				} catch (Exception e) {
				}
				if(nextPositionRequested){
					FielderManager.getInstance().incrementFielderPositionIndex();
				}else{
					FielderManager.getInstance().decrementFielderPositionIndex();
				}
				break;
			}
			case 12:
				isBowlerReady=true;
				if(lastDistance != 0){
					sendBatsmanPosition(lastDistance);
				}
				break;
			case 13:
				isLBW=true;
				
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().striked = false;
				WorldOfCricketEngine.getInstance().getBall().willCollide =false;
				WorldOfCricketEngine.getInstance().getBall().isHittedToBody=false;
				break;
			case 14:
				isBowled=true;
				
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().striked = false;
				WorldOfCricketEngine.getInstance().getBall().willCollide =false;
				WorldOfCricketEngine.getInstance().getBall().isHittedToBody=false;
				break;
			case 15:
				isWide=true;
				
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().striked = false;
				WorldOfCricketEngine.getInstance().getBall().willCollide =false;
				WorldOfCricketEngine.getInstance().getBall().isHittedToBody=false;
				break;
			case 16:
				isBodyHit=true;
				
				WorldOfCricketEngine.getInstance().getBattingAI().getAiResult().timing = 3;
				WorldOfCricketEngine.getInstance().getBall().striked = false;
				WorldOfCricketEngine.getInstance().getBall().willCollide =false;
				WorldOfCricketEngine.getInstance().getBall().isHittedToBody=false;
				break;
			case 17: {
				// fielder data from the opponent
				int fielderIndex = readInteger();
				double fielderValue = readDouble();
				boolean fielderFlag = true;
				try {
					fielderFlag = dis.readBoolean();
				} catch (Exception e) {
				}
				double firstY = Constants.SCREEN_HEIGHT * readDouble();
				double secondY = Constants.SCREEN_HEIGHT * readDouble();
				int fielderState = readInteger();
				double thirdValue = readDouble();
				double fourthValue = readDouble();
				int screenHeight = Constants.SCREEN_HEIGHT;
				double fifthY = readDouble() * Constants.SCREEN_HEIGHT;
				double sixthValue = readDouble();
				FielderManager.getInstance().multiPlayerDataReceived(fielderIndex, fielderValue, fielderFlag, firstY,
						secondY, fielderState, thirdValue, fourthValue * screenHeight, fifthY, sixthValue);
				break;
			}
			case 18:
				isHitSix = true;
				break;
			case 19: {
				int event = readInteger();
				long time= readInteger();
				RunEvent runEvent=new RunEvent();
				runEvent.event=event;
				runEvent.time=time;
				runEvents.add(runEvent);
				break;
			}
			case 20:
				isPlayerRunOut = true;
				runsTaken = readInteger();
				readInteger();
				playerId = readInteger();
				break;
			case 21: {
				isFielderCaughtTheBall = true;
				int fielderId = 0;
				try {
					fielderId = dis.readShort();
				} catch (Exception e) {
				}
				fieldderId = fielderId;
				boolean didBatsmanOut = true;
				try {
					didBatsmanOut = dis.readBoolean();
				}catch (Exception e) {
				}
				if(didBatsmanOut){
					FielderManager.getInstance().catchOutTheBatsman(fieldderId);
				}
				break;
			}
			case 23:
				isGameRunningFine = true;
				isOpponenetLoadingCompleted = true;
				if (isHost) {
					sendUniqueRoomName();
				}
				break;
			case 24:
				if (WorldOfCricketEngine.worldOfCricketEngineState != 30) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(30);
				}
				break;
			case 25: {
				syncScore = readInteger();
				syncBalls = readInteger();
				syncstrikeBatsman = readInteger();
				syncNonStrikeBatsman  = readInteger();
				syncWickets  = readInteger();
				readInteger();
				
				WorldOfCricketEngine.getInstance().getCurrentInning().runs = getInstance().getSyncScore();
				WorldOfCricketEngine.getInstance().getCurrentInning().setOverThrown(getInstance().syncBalls/6);
				WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentBallCounter(getInstance().syncBalls%6);
				WorldOfCricketEngine.getInstance().getCurrentInning().setWickets(getInstance().getSyncWickets());
				
				int firstInningScore = readInteger();
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && firstInningScore != -1) {
					WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOtherInning().runs = firstInningScore;
				}
				
				if(WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsmanVar() != getInstance().syncstrikeBatsman){
					WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentStrikeBatsman(getInstance().syncstrikeBatsman);
				}
				
				if(WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentNonStrikeBatsmanVar() != getInstance().syncNonStrikeBatsman){
					WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentNonBatsman(getInstance().syncNonStrikeBatsman);
				}
				isScoreSynced = true;
				break;
			}
			case 26:
				isBallThrown = true;
				break;
			case 27: {
				String roomName = null;
				try {
					roomName = dis.readUTF();
				} catch (Exception e) {
				}
				uniqueRoomNameStr = roomName;
				willTryToreconnect = true;
				break;
			}
			case 28:
				// opponent reconnected
				uniqueRoomNameStr = uniqueRoomNameStr.substring(0, 6) + ++uniqueIdGenerator;
				WorldOfCricketEngine.getInstance().timerBox.setTimeUpdator(System.currentTimeMillis());
				if (51 == WorldOfCricketEngine.worldOfCricketEngineState) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(backupGameStatusReConnect);
				}
				isOpponenetLeftTheGame = false;
				isCulPit = false;
				isGameRunningFine = true;
				if (TimerBox.wasItOnResend) {
					WorldOfCricketEngine.getInstance().timerBox.checkResendStrike();
				}
				break;
			case 30:
				batsmanOutId = readInteger();
				strikeBatsmanIdReceived = readInteger();
				break;
			case 31:
				isSecondLoadingCompleted = true;
				break;
			case 32: {
				String versionData = events[1];
				break;
			}
			case 33: {
				int gunIndex = readInteger();
				if(AppOnAds2.getInstance().getData(gunIndex).velocityFrame != Integer.MIN_VALUE){
					sendSelectVelocity(AppOnAds2.getInstance().getData(gunIndex).velocityFrame, gunIndex);
				}else{
					for (int i = 1; i < 12; i++) {
						if(AppOnAds2.getInstance().getData(gunIndex + i).velocityFrame != Integer.MIN_VALUE){
							sendSelectVelocity(AppOnAds2.getInstance().getData(gunIndex +i).velocityFrame, gunIndex);
							break;
						}
					}
				}
				break;
			}
			case 34: {
				int gunIndex = readInteger();
				boolean isResendRequested = false;
				
				if( (velocityFrame == Integer.MIN_VALUE) && (gunIndex >= AppOnAds2.syncDelivery) ){
					resendVelocity();
					isResendRequested = true;
				}
				
				if(this.angle == Integer.MIN_VALUE && (gunIndex >= AppOnAds2.syncDelivery)){
					resendSwing();
					isResendRequested = true;
				}
				
				if(isResendRequested){
					return;
				}
				
				boolean isReSendStrikeData = false;
				int offset = 0;
				if(AppOnAds2.getInstance().getData(gunIndex).shotFireTrigger){
					isReSendStrikeData = true;
				}else{
					for (int i = 1; i < 12; i++) {
						if(AppOnAds2.getInstance().getData(gunIndex + i).shotFireTrigger){
							offset = i;
							gunIndex += i;
							isReSendStrikeData = true;
							break;
						}
					}
				}
				
				if (isReSendStrikeData) {
					BattingAIResult result = AppOnAds2.getInstance().getData(gunIndex).getResult();
					
					bos = new ByteArrayOutputStream();
					dos = new DataOutputStream(bos);
					
					writeByte((byte) 9);
					writeInteger(result.timing);
					writeInteger(result.shotIndex);
					writeInteger(result.per);
					writeDouble(result.angle);
					
					writeFloat(result.appliedFourceToSend);
					writeFloat(result.appliedZFourceToSend);
					writeFloat(result.appliedVelocityToSend);
					
					writeFloat(result.aiYShootMultyplayer);
					
					writeInteger(gunIndex - offset);
					sendDataGamePlay(dos);
				}
				break;
			}
			case 35:
				isMatchOver = true;
				break;
			case 37: {
				int gunIndex = readInteger();
				if(AppOnAds2.getInstance().getData(gunIndex).angle != Float.MIN_VALUE){
					sendAngleSelected(AppOnAds2.getInstance().getData(gunIndex).angle, gunIndex); 
				}else{
					for (int i = 1; i < 12; i++) {
						if(AppOnAds2.getInstance().getData(gunIndex + i).angle != Float.MIN_VALUE){
							sendAngleSelected(AppOnAds2.getInstance().getData(gunIndex + i).angle, gunIndex);
							break;
						}
					}
				}
				break;
			}
			case 39:
				syncRecieved = readInteger();
				break;
			case 40: {
				// highlight event from the opponent
				int eve = readInteger();
				String userName = null;
				try {
					userName = dis.readUTF();
				} catch (Exception e) {
				}
				if(eve == 11){
					SoundManager.getInstance().playSound(53);
					InGameMessageHandler.getInstance().addMessage(eve, userName, false);
				}else if(eve == 10){
					SoundManager.getInstance().playSound(54);
					InGameMessageHandler.getInstance().addMessage(eve, userName, false);
				}else if (eve == 9) {
					SoundManager.getInstance().playSound(55);
					confittiBlast = true;
					InGameMessageHandler.getInstance().addMessage(eve, userName, false);
				}else{
					InGameMessageHandler.getInstance().addMessage(eve, userName, false);
				}
				break;
			}
			case 41: {
				if(upgradeReceiveId >= 11){
					return;
				}
				 
				Player player = opponentPlayersUpgrade[upgradeReceiveId] = new Player();
				try {
					InputStream is = dis;
					ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int n;
					while ((n = is.read(buf)) != -1) {
						byteStream.write(buf, 0, n);
					}
					byte[] compressData =  byteStream.toByteArray();
					player.deserialize(new ByteArrayInputStream(compressData));
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				upgradeReceiveId++;
				upgradeDataReceived = true;
				break;
			}
			case 42:
				if (isGameRunningFine) {
					doNotContinuoueGame(true);
				}
				break;
			default:
				break;
			}
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
