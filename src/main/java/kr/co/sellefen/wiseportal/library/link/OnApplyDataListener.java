package kr.co.sellefen.wiseportal.library.link;

/**
 * Function : 데이터 적용 Listener ( 인터페이스 )
 * 
 */
public interface OnApplyDataListener {

	/**
	 * Function : 데이터 적용
	 * 
	 * @param result	: 리턴 스트링
	 * @param templateId	: 템플릿 ID
	 */
	void onApplyData(String result, int templateId);
}
