/*
 * Downloads a list of update files from a site's update server over a TCP socket on a background
 * thread and saves them under the site's folder in the app's root path. executor starts the task,
 * onPreExecute sets the running flag, and doInBackground connects, requests the first file, then
 * reads length-prefixed, backtick-separated packets and hands each to getDataAnalysis. Those
 * replies drive receiveUpdateFile, which opens, fills and closes one output file at a time and
 * requests the next list entry until the list is used up. Failures set an error flag that
 * onPostExecute turns into onFail or onSuccess before notifying a static change listener.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;

public class DownLoadFileTaskDataXML extends AsyncTask<String, String, String> {
    public static interface ChangeDataListener {
        public void onChangeData();
    }

    public static final String TAG = DownLoadFileTaskDataXML.class.getSimpleName();

    /**
     * Static, so one listener is shared by all tasks; it is notified at the end of each task's
     * onPostExecute, whether or not that run failed.
     */
    private static ChangeDataListener mChangeDataListener;
    private Context mContext;
    private WiseSingleton wiseInstance;
    private OnDownLoadListener mListener;

    private WiseMobileSocket wvSocket;

    /**
     * serviceRunning keeps doInBackground looping and is cleared when the list is finished or on a
     * fatal error; connected tells the loop whether it must connect again.
     */
    private boolean serviceRunning = false;
    private boolean connected = false;

    private ArrayList<String> requestFileList;
    private FileOutputStream outputStream = null;

    private String downloadFileName;
    private String site_ip  = null;
    private String site_update_port = null;
    private String site_code = null;
    private String phoneNumber;

    public String packetStr = "";
    /**
     * Reused for outgoing packets: each send replaces it with the array built by dataLengthupdate.
     */
    private byte[] btBuff = new byte[2048];
    private String site_dir;
    private boolean mIsError = false;

    /**
     * Index of the next list entry to request. It starts at 1 because entry 0 is requested as soon
     * as the socket connects.
     */
    private int requestCnt = 1;

    public DownLoadFileTaskDataXML(Context context, OnDownLoadListener listener, String phoneNum, String site_ip, String site_update_port, String site_code, ArrayList<String> requestFileList) {
        wiseInstance = WiseSingleton.getInstance(context);
        mContext = context;
        mListener = listener;
        WiseLog.i(TAG, "WiseMobie update service onCreate(): socket create!!");
        wvSocket = new WiseMobileSocket();

        this.site_ip = site_ip;
        this.site_update_port	= site_update_port;
        this.site_code		= site_code;
        this.requestFileList = requestFileList;
        this.phoneNumber = phoneNum;
        site_dir = site_code;

    }
    /**
     * Same setup without a download listener, so onPostExecute reports no result but still fires
     * the static change listener.
     */
    public DownLoadFileTaskDataXML(Context context, String phoneNum, String site_ip, String site_update_port, String site_code, ArrayList<String> requestFileList) {
        wiseInstance = WiseSingleton.getInstance(context);
        mContext = context;
        mListener = null;
        WiseLog.i(TAG, "WiseMobie update service onCreate(): socket create!!");
        wvSocket = new WiseMobileSocket();

        this.site_ip = site_ip;
        this.site_update_port	= site_update_port;
        this.site_code		= site_code;
        this.requestFileList = requestFileList;
        this.phoneNumber = phoneNum;
        site_dir = site_code;

    }

    public static void setOnChangeDataListener(ChangeDataListener listener)
    {
        DownLoadFileTaskDataXML.mChangeDataListener = listener;
    }

    private void update()
    {
        if(mChangeDataListener != null)
        {
            mChangeDataListener.onChangeData();
        }
    }

    /**
     * Fields 2, 3 and 4 of a packet select the handling. Kinds 3 and 5 carry a server error reply
     * in field 6, and kind 4U carries file transfer steps. A packet with too few fields throws
     * ArrayIndexOutOfBoundsException, which doInBackground treats as fatal.
     */
    private void getDataAnalysis(String recvDataStr, byte[] btBuff, int btBuffCount) throws ArrayIndexOutOfBoundsException {
        String dataStr = recvDataStr;
        // The limit -1 keeps trailing empty fields, so indexes stay aligned; for example "a`b``"
        // splits into 4 fields.
        String[] getInfo = dataStr.split("`",-1); 	//정보 배열
        String appKind = getInfo[2];
        String command = getInfo[3];
        String kind = getInfo[4];

        // Packets for any other app kind or command are ignored and the loop reads the next
        // packet.
        if(command.equals("U") && appKind.equals("2"))
        {
            if(kind.equals("3")) {
                if(getInfo[6].equals("ERROR"))
                {
                    WiseLog.e(TAG, "ERROR requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);
                    // Moves on to the next name if one is left; for a list of 3, entries 1 and 2
                    // can still be requested, and once requestCnt reaches 3 the loop is told to
                    // stop.
                    if(requestFileList.size() > requestCnt) {
                        // Unlike the end-of-file path, the next entry is requested with the same
                        // kind code as the failed one rather than one chosen by its file
                        // extension.
                        packetStr = String.valueOf(WMCommonUtil.
                                makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(requestCnt)));
                        this.btBuff = WMCommonUtil.dataLengthupdate(packetStr);
                        wvSocket.TCP_Send(mContext, this.btBuff, this.btBuff.length);
                        requestCnt++;
                    }
                    else {
                        serviceRunning = false;
                    }

                    // Set even when the download goes on with the next file, so one failed file
                    // makes the whole run report onFail.
                    mIsError = true;
                }
            }
            else if(kind.equals("4U")){
                receiveUpdateFile(getInfo,btBuff,btBuffCount);
            }
            else if(kind.equals("5")) {
                if(getInfo[6].equals("ERROR"))
                {
                    WiseLog.e(TAG, "ERROR requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);
                    if(requestFileList.size() > requestCnt) {
                        packetStr = String.valueOf(WMCommonUtil.
                                makePacket(phoneNumber, "1", "U", "5", site_code, requestFileList.get(requestCnt)));
                        this.btBuff = WMCommonUtil.dataLengthupdate(packetStr);
                        wvSocket.TCP_Send(mContext, this.btBuff, this.btBuff.length);
                        requestCnt++;
                    }
                    else {
                        serviceRunning = false;
                    }

                    mIsError = true;
                }
            }

        }
    }

    // 서버로 부터의 이벤트 처리
    private void receiveUpdateFile(String[] recvUpdateMsg, byte[] btBuff, int btBuffCount)
    {
        if (recvUpdateMsg[5].equals("S"))
        {
            downloadFileName = recvUpdateMsg[7];
            site_dir = site_code;

            downLoadOpen(downloadFileName, site_dir);
        }
        else if (recvUpdateMsg[5].equals("I"))
        {
            // The chunk starts right after field 5 and its separator; for example, if fields 0 to
            // 5 are 6, 1, 1, 1, 2 and 1 characters long, start_pos is 12 + 6 = 18, and with
            // btBuffCount 100 the write covers 82 bytes.
            int start_pos = 0;

            for(int i = 0 ; i <= 5 ; i++)
            {
                int index = recvUpdateMsg[i].length();
                start_pos = start_pos+index+1;
            }

            int len  = btBuffCount-start_pos;
            downloadwrite(btBuff, start_pos, len);
        }

        else if (recvUpdateMsg[5].equals("E"))
        {
            WiseLog.e(TAG, "requestFileList.size = " + requestFileList.size() + " || reqestCnt = " + requestCnt);
            // Closes the finished file before the next request, so only one output stream is open
            // at a time.
            downloadclose();

            // Names ending in xml are requested with kind 5 and all others with kind 3, the same
            // rule used for the first request.
            if(requestFileList.size() > requestCnt) {
                if(requestFileList.get(requestCnt) != null && requestFileList.get(requestCnt).endsWith("xml")) {
                    packetStr = String.valueOf(WMCommonUtil.
                            makePacket(phoneNumber, "1", "U", "5", site_code, requestFileList.get(requestCnt)));
                }
                else {
                    packetStr = String.valueOf(WMCommonUtil.
                            makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(requestCnt)));
                }

                this.btBuff = WMCommonUtil.dataLengthupdate(packetStr);
                wvSocket.TCP_Send(mContext, this.btBuff, this.btBuff.length);
                requestCnt++;
            }
            else {
                serviceRunning = false;
            }
        }
    }


    /**
     * Builds the target path as root path plus site code, then resource/ for non-XML names, then
     * the file name. The stream it opens is what downloadwrite appends to.
     */
    public void downLoadOpen(String fileName, String path)
    {
        String updateFileName = fileName;
        String siteCode = path;

        String sdPath = String.valueOf(WMCommonUtil.rootPath());
        File file = new File(sdPath+siteCode);

        if(!file.isDirectory())	{   //현재 site code directory가 없을때만 추가
            file.mkdir();
        }

        StringBuffer sb;
        String status = Environment.getExternalStorageState();

        // If external storage is not mounted, the path starts at "/" instead of the root path, and
        // the containment check below uses that base.
        if ( status.equals(Environment.MEDIA_MOUNTED)) {
            sb = new StringBuffer(sdPath);
        }
        else { //미디어 연결 실패
            sb = new StringBuffer("/");
        }

        sb.append(siteCode);
        sb.append("/");

        File siteDir = new File(sb.toString());

        // 리소스 파일만 resource 폴더안으로
        String[] splitfile = updateFileName.split("[.]",-1);
        // Only a last dot-separated part equal to "xml" keeps the file in the site folder; for
        // example menu.xml stays there, while logo.png and a name without a dot go under
        // resource/.
        if(!"xml".equals(splitfile[splitfile.length-1])) {
            sb.append("resource");
            sb.append("/");
        }

        sb.append(updateFileName);

        String file_path = sb.toString();
        WiseLog.i(TAG, "#### Update File Down Path: " + file_path);
        File target = new File(file_path);
        // A name that resolves outside the site folder, such as one with "../" parts, is refused.
        // outputStream stays null, so the chunks that follow are skipped by downloadwrite and the
        // run ends as failed.
        if (!isInsideDirectory(siteDir, target)) {
            WiseLog.e(TAG, "Update file name rejected: " + updateFileName);
            mIsError = true;
            return;
        }
        File targetDirExist = new File(target.getParent());
        // mkdir creates only the last missing level, such as the resource folder, so the site
        // folder made above must already exist.
        targetDirExist.mkdir();

        try {
            // Closes any stream left from an earlier file that never got its end packet before
            // opening the new one.
            downloadclose();
            outputStream = new FileOutputStream(target);
        }
        catch(Exception e) {
            WiseLog.i(TAG, e.getMessage());
            mIsError = true;
        }
    }

    /**
     * Compares canonical paths, so "." and ".." parts are resolved before the check; if either
     * path cannot be resolved the target counts as outside.
     */
    private static boolean isInsideDirectory(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The trailing separator stops a sibling such as /root/site2 from passing as inside
            // /root/site.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public void downloadclose()
    {
        try {
            if(outputStream != null) {
                outputStream.close();
            }
        }
        catch(Exception e) {
            WiseLog.i(TAG, e.getMessage());
        }
        finally {
            // Cleared even when close fails, so later writes become no-ops instead of going to a
            // closed stream.
            outputStream = null;
        }
    }

    public void downloadwrite(byte[] buffer, int start,int len)
    {
        // No stream means the open was refused or failed, so the chunk is dropped.
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.write(buffer, start, len);
        } catch (IOException e) {
            e.printStackTrace();
            mIsError = true;
        }
    }

    public void executor()
    {
        // From Honeycomb on, the thread pool executor lets several tasks run in parallel instead
        // of queuing on the default serial executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {});
        else
            execute(new String[] {});
    }

    @Override
    protected void onCancelled() {
        WiseLog.d(TAG, "## onCancelled()");
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, which loops only while this flag is true.
        serviceRunning = true;
    }

    @Override
    protected String doInBackground(String... params) {
        int rcvlength;

        byte[] recvBuff = new byte[2048];

        // Each pass connects if needed and reads packets until the connection drops or the work
        // ends, then closes the socket. If serviceRunning is still true after a receive error, the
        // next pass reconnects and sends a fresh request built from the first list entry.
        while (serviceRunning) // 서비스가 start되면 스레드를 소켓 접속 & 이벤트 receive
        {
            if (serviceRunning && !connected) {
                if (wvSocket.TCP_Connect(site_ip, site_update_port)){
                    WiseLog.i(TAG, "###### Socket Connect Success ######");

                    connected = true;

                    // The list must hold at least one entry. The first request uses kind 5 for
                    // names ending in xml and kind 3 otherwise.
                    if(requestFileList.get(0) != null && requestFileList.get(0).endsWith("xml")) {
                        packetStr = String.valueOf(WMCommonUtil.
                                makePacket(phoneNumber, "1", "U", "5", site_code, requestFileList.get(0)));
                    }
                    else {
                        packetStr = String.valueOf(WMCommonUtil.
                                makePacket(phoneNumber, "1", "U", "3", site_code, requestFileList.get(0)));
                    }

                    btBuff = WMCommonUtil.dataLengthupdate(packetStr);
                    wvSocket.TCP_Send(mContext, btBuff, btBuff.length);

                    // # 업데이트 정보 처리 ###########################################################
                    // # 소켓이 접속되면 업데이트 송신 값 처리
                    // ##################################################################
                }
                else {
                    // A failed connect ends the task with an error rather than retrying.
                    WiseLog.d(TAG, "소켓 연결 실패 - 서버 반응 없음");
                    connected = false;
                    serviceRunning = false;
                    mIsError = true;
                }
            }
            while (serviceRunning && connected) {

                // ######## 이벤트 처리 ######################
                Arrays.fill(recvBuff, (byte)0);

                int havetoread=4; // 헤더 수신 길이
                int offset=0;

                // Each packet starts with a 4-byte ASCII length header. TCP_Receive returns -1 on
                // a socket error, -99 on a timeout, or otherwise the number of bytes read.
                rcvlength = wvSocket.TCP_Receive(recvBuff, offset, havetoread);

                if(rcvlength == -1)
                {
                    WiseLog.d(TAG, "[ TCP_Receive Error...1 ] " + offset + ":" + havetoread + ":" + rcvlength);
                    // 소켓 정리 필요
                    connected = false;
                    break;
                }

                // A timeout before any header byte waits 500 ms and tries the header again.
                if(rcvlength == -99)
                {
                    WiseLog.d(TAG, "TCP_Receive time out...");
                    try {
                        WiseLog.d(TAG, "Thread Sleep 500");
                        Thread.sleep(500);
                    }catch(Exception e) {
                        continue;
                    }
                    continue;
                }

                // Collects a header that arrived in pieces; for example, reads of 2 and then 2
                // bytes leave offset at 2, and the second read ends the loop.
                while (serviceRunning && connected)
                {
                    if(rcvlength == -1)
                    {
                        WiseLog.d(TAG, "update TCP_Receive Error...1.5 "+" "+offset+" : "+havetoread+" : "+rcvlength);
                        // 소켓 정리 필요
                        connected = false;
                        break;
                    }

                    if(rcvlength == havetoread)
                        break;

                    offset += rcvlength;
                    havetoread -= rcvlength;

                    WiseLog.i(TAG, "update receive 데이터 길이는 "+havetoread+" : "+rcvlength);

                    rcvlength = wvSocket.TCP_Receive(recvBuff, offset, havetoread);
                }

                if (serviceRunning && connected) {

                    String packetLengthStr = null;

                    try {
                        packetLengthStr = new String(recvBuff, 0, 4);
                        WiseLog.i(TAG, " update receive 데이터 길이는  " + packetLengthStr);
                    } catch (Exception e) {
                        WiseLog.e(TAG, "error msg =  "+ e.getMessage());
                        break;
                    }
                    // After this, offset points just past the header: 0 + 4 when it came in one
                    // read, or 2 + 2 in the split case above.
                    offset = offset + rcvlength;

                    boolean isNumber = WMCommonUtil.isNumber(packetLengthStr.trim());

                    // This is the same test as isNumber; a header that is not a number stops the
                    // whole task with an error.
                    if (Boolean.parseBoolean(String.valueOf(isNumber))) {
                        int datalen = Integer.parseInt(packetLengthStr.trim());
                        havetoread = datalen; //수신할 Byte 수

                        // Reads the body into the same 2048-byte buffer right after the header,
                        // gathering partial reads until datalen bytes have arrived; timeouts here
                        // retry at once without sleeping.
                        while (serviceRunning && connected) {
                            rcvlength = wvSocket.TCP_Receive(recvBuff, offset, havetoread);

                            if(rcvlength == -1)
                            {
                                WiseLog.d(TAG, "update TCP_Receive Error...2 "+" "+offset+" : "+havetoread+" : "+rcvlength);
                                // 소켓 정리 필요
                                connected = false;
                                break;
                            }

                            if (rcvlength == -99)
                                continue;

                            if (rcvlength == havetoread)
                                break;

                            WiseLog.i(TAG, "update receive 데이터 길이는 "+havetoread+" : "+rcvlength);
                            offset = offset + rcvlength;
                            havetoread = havetoread - rcvlength;
                        }

                    } else {
                        // 여기서 데이터의 문제가 생길경우 소켓 접속을 강제로 끊어 버리던지 해야 함.
                        serviceRunning = false;
                        mIsError = true;
                        break;
                    }

                    if (serviceRunning && connected) {
                        // Gives the total size of header plus body; for example, a header of 0096
                        // read in one piece gives 4 + 96 = 100.
                        rcvlength = offset + rcvlength;
                        String recvDataStr = new String(recvBuff, 0, rcvlength);
                        WiseLog.i(TAG, "["
                                + WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss")
                                + "] Update Receive data value : "
                                + recvDataStr);

                        // #####################################################################
                        // # 데이터 수신 처리 받은 데이터 처리
                        // #####################################################################

                        try {
                            // The string passed on still starts with the 4-byte length, so field 0
                            // includes it. The raw buffer and its length are passed too, because
                            // file chunks are written from the bytes, not the string.
                            getDataAnalysis(recvDataStr, recvBuff, rcvlength);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            WiseLog.e(TAG, "WMUpdateService error msg = "
                                            + e.getMessage());

                            mIsError = true;
                            serviceRunning = false;
                            break;
                        }
                    }
                }
            }

            /**
             * 소켓을 닫는다.
             */

            wvSocket.TCP_Close();
            WiseLog.i(TAG, "Update TCP Close() : 소켓을 닫았습니다!!!!");
        }

        // The final close and downloadclose run however the loop ended, so a partly written file
        // is not left open.
        wvSocket.TCP_Close();
        downloadclose();
        WiseLog.i(TAG, "update run () - while end >>>>> Thread EXIT exit while...");

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        WiseLog.d(TAG, "## onPostExecute()");

        // Runs on the UI thread after doInBackground, and reports failure if any step set the
        // error flag during the run.
        if(mIsError)
        {

            if(mListener != null)
                mListener.onFail(0, 0);

        }
        else
        {

            if(mListener != null) {
                mListener.onSuccess(0, 0);
            }
        }

        WiseLog.e(TAG, "updateupdate");
        // The static change listener fires after the result is reported, whether the run failed or
        // not.
        update();
    }

}
