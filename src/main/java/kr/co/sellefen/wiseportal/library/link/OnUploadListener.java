package kr.co.sellefen.wiseportal.library.link;

/**
 * Function : 업로드 이벤트 Listener ( 인터페이스 )
 * 
 */
public interface OnUploadListener {

	/**
	 * Function : 업로드 성공시 (result에 result값)
	 * 
	 * @param result
	 *            : result값
	 */
	void onResult(String result);

	/**
	 * Function : 업로드 취소 시
	 */
	void onCancel();

}
