/*
 * Declares TCP operations over java.net.Socket: connecting by IP and port strings, sending bytes,
 * text or file buffers, receiving into buffers or as XML, and closing, mostly reporting the
 * outcome by return value.
 */
package kr.co.sellefen.wiseportal.library.link;

import android.content.Context;

import java.net.InetAddress;
import java.net.Socket;

public interface WMSocketInterface {
	public Socket TCP_GetSock();

	public InetAddress getInetAddress();

	public boolean TCP_Connect(String ip, String port);

	public boolean TCP_Send(final Context context, final byte[] data,
			final int Length, final String functionName);

	public boolean TCP_Send(final Context context, final byte[] data,
			final int Length);

	/**
	 * This String send signals failure by throwing instead.
	 */
	public void TCP_Send(Context context, String sendMessage) throws Exception;

	public int TCP_Receive(byte[] buf, int size, int length);

	public int TCP_Receive(byte[] buffer);

	public boolean TCP_Send_File(byte[] buffer, int length);

	public boolean TCP_Close();

	public boolean WVsock(Socket WVsock);

	public String TCP_XML_Receive(long timeLag);
}
