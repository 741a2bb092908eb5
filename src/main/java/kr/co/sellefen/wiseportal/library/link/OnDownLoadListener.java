package kr.co.sellefen.wiseportal.library.link;

/**
 * Function : DownLoad Listener ( Type 기반의 인터페이스 )
 * 
 * 
 *         (public(클래스이름) 명 쓰는법 OnDownLoadListener.DEFAULT )의 형태로 바로
 *         Type을 확인 가능
 * 
 */
public interface OnDownLoadListener {
	/** 기본(default Type) */
	public final static int DEFAULT = 0x00;

	/** 사이트 정보(siteInfo.xml Type) */
	public final static int SITE_INFO = 0x01;

	/** 라이브러리(library Type) */
	public final static int LIBRARY = 0x02;

	/** version Xml(version.xml Type) */
	public final static int VERSION_XML = 0x03;

	/** prepare dex Type */
	public final static int PREPAREDEX = 0x0B;

	/** Web Server(Server root Type) */
	public final static int WEBSERVER = 0x0A;

	/** default retry(default retry Type) */
	public final static int DEFAULT_RETRY = 0x0C;

	/**
	 * Function : 성공 Listener
	 * 
	 * @param downLoadType	: 다운로드 타입(Type)
	 * @see DEFAULT ,SITE_INFO, LIBRARY,VERSION_XML,PREPAREDEX,WEBSERVER
	 * @param resultCode		: 결과 코드
	 */
	void onSuccess(int downLoadType, int resultCode);

	/**
	 * Function : 실패 Listener
	 * 
	 * @param downLoadType	: 다운로드 타입(Type)
	 * @see DEFAULT ,SITE_INFO, LIBRARY,VERSION_XML,PREPAREDEX,WEBSERVER
	 * @param resultCode		: 결과 코드
	 */
	void onFail(int downLoadType, int resultCode);
}
