package kr.co.sellefen.wiseportal.library.link;

/**
 * Function : 전송 Listener ( 인터페이스 )
 * 
 */
public interface OnSendListener {

	/**
	 * Function : 전송시 실행
	 */
	void onSend();

}
