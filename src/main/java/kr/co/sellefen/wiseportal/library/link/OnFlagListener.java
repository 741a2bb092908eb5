package kr.co.sellefen.wiseportal.library.link;

/**
 * Function : 이벤트 발생 Listener ( 인터페이스 )
 * 
 */
public interface OnFlagListener {
	/**
	 * Function : 적용시
	 * 
	 * @param changedFlg	: 변경된 Flg
	 */
	void changeFlag(boolean changedFlg);
}
