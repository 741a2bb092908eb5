package kr.co.sellefen.wisemobile.common;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Locale;

import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;

/**
 * TCP link to the Smart ARS server. One instance either opens its own socket (TCP_Connect) or
 * works on a socket opened elsewhere (WVsock).
 *
 * Receives return the byte count, -1 when the link is broken and -99 when the read timed out.
 */
public class WiseMobileSocket implements WMSocketInterface {

	private static final String TAG = WiseMobileSocket.class.getSimpleName();

	private static final int CONNECT_TIMEOUT = 5000;

	private Socket mSocket;

	public WiseMobileSocket() {
	}

	@Override
	public Socket TCP_GetSock() {
		return mSocket;
	}

	@Override
	public InetAddress getInetAddress() {
		return mSocket == null ? null : mSocket.getInetAddress();
	}

	@Override
	public boolean TCP_Connect(String ip, String port) {
		try {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(ip, Integer.parseInt(port.trim())), CONNECT_TIMEOUT);
			mSocket = s;
			return true;
		} catch (Exception e) {
			WiseLog.e(TAG, "connect " + ip + ":" + port + " failed : " + e);
			return false;
		}
	}

	private boolean write(byte[] data, int length) {
		Socket s = mSocket;
		if (s == null || s.isClosed() || !s.isConnected()) {
			return false;
		}
		try {
			synchronized (s) {
				OutputStream os = s.getOutputStream();
				os.write(data, 0, Math.min(length, data.length));
				os.flush();
			}
			return true;
		} catch (IOException e) {
			WiseLog.e(TAG, "send failed : " + e);
			return false;
		}
	}

	@Override
	public boolean TCP_Send(Context context, byte[] data, int Length, String functionName) {
		return write(data, Length);
	}

	@Override
	public boolean TCP_Send(Context context, byte[] data, int Length) {
		return write(data, Length);
	}

	/** Sends one packet on the session socket, encrypted with the session key. */
	@Override
	public void TCP_Send(Context context, String sendMessage) throws Exception {
		if (WMPCommon.AES_KEY == null) {
			throw new IllegalStateException("no session key");
		}
		byte[] frame = WMCommonUtil.makeSecureFrame(sendMessage, WMPCommon.AES_KEY);
		WiseLog.i(TAG, "send packet : " + frame.length + " bytes");
		if (!write(frame, frame.length)) {
			throw new IOException("socket not writable");
		}
	}

	/** Reads up to length bytes into buf at offset. */
	@Override
	public int TCP_Receive(byte[] buf, int offset, int length) {
		Socket s = mSocket;
		if (s == null || s.isClosed()) {
			return -1;
		}
		int len = Math.min(length, buf.length - offset);
		if (len <= 0) {
			return 0;
		}
		try {
			InputStream is = s.getInputStream();
			int n = is.read(buf, offset, len);
			return n < 0 ? -1 : n;
		} catch (SocketTimeoutException e) {
			return -99;
		} catch (IOException e) {
			WiseLog.e(TAG, "receive failed : " + e);
			return -1;
		}
	}

	@Override
	public int TCP_Receive(byte[] buffer) {
		return TCP_Receive(buffer, 0, buffer.length);
	}

	@Override
	public boolean TCP_Send_File(byte[] buffer, int length) {
		return write(buffer, length);
	}

	@Override
	public boolean TCP_Close() {
		Socket s = mSocket;
		if (s == null) {
			return false;
		}
		try {
			s.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Works on sock from now on; true when it is open and connected. */
	@Override
	public boolean WVsock(Socket WVsock) {
		mSocket = WVsock;
		return WVsock != null && WVsock.isConnected() && !WVsock.isClosed();
	}

	/**
	 * Reads one session frame (waiting at most timeLag ms for it to begin; a begun frame is read to
	 * its end) and returns its decrypted packet, or null on timeout or error.
	 */
	@Override
	public String TCP_XML_Receive(long timeLag) {
		Socket s = mSocket;
		if (s == null) {
			return null;
		}
		try {
			int old = s.getSoTimeout();
			s.setSoTimeout((int) Math.max(1, timeLag));
			try {
				byte[] head = new byte[4];
				if (!readFully(head)) {
					return null;
				}
				int size = Integer.parseInt(new String(head, "UTF-8").trim());
				byte[] body = new byte[size];
				if (!readRest(body)) {
					return null;
				}
				String text = new String(body, "UTF-8");
				if (text.startsWith("`")) {
					text = text.substring(1);
				}
				return WMCommonUtil.AES_Decode(text, WMPCommon.AES_KEY);
			} finally {
				s.setSoTimeout(old);
			}
		} catch (Exception e) {
			WiseLog.e(TAG, String.format(Locale.US, "frame receive failed : %s", e));
			return null;
		}
	}

	private boolean readFully(byte[] buf) {
		int off = 0;
		while (off < buf.length) {
			int n = TCP_Receive(buf, off, buf.length - off);
			if (n == -99 && off > 0) {
				continue;
			}
			if (n < 0) {
				return false;
			}
			off += n;
		}
		return true;
	}

	/** Reads buf completely, waiting past read timeouts; false only when the link is broken. */
	private boolean readRest(byte[] buf) {
		int off = 0;
		while (off < buf.length) {
			int n = TCP_Receive(buf, off, buf.length - off);
			if (n == -99) {
				continue;
			}
			if (n < 0) {
				return false;
			}
			off += n;
		}
		return true;
	}
}
