/*
 * Holds the results of a data XML parse: rows of cell strings, a flat string list, a list of
 * string arrays, a code list and a separate cell count. Each set method appends to its list rather
 * than replacing it, and each getter returns the live list, so the model keeps growing across
 * calls.
 */
package kr.co.sellefen.wiseportal.library.parser;

import java.util.ArrayList;

public class DataXMLModel {

	private ArrayList<ArrayList<String>> cellDataList;
	private int dataCellCount;
	private ArrayList<String> dataList;
	private ArrayList<String[]> dataListArray;
	private ArrayList<String> codeList;

	public DataXMLModel() {

		this.cellDataList = new ArrayList<ArrayList<String>>();
		this.dataList = new ArrayList<String>();
		this.dataListArray = new ArrayList<String[]>();
		this.codeList = new ArrayList<String>();

	}

	public ArrayList<ArrayList<String>> getCellDataList() {
		return cellDataList;
	}

	/**
	 * Takes a row index, despite a parameter name that shadows the field, and returns that row's
	 * length; an index outside 0 to rows-1 throws IndexOutOfBoundsException.
	 */
	public int getCellDataListSize(int dataCellCount) {
		return this.cellDataList.get(dataCellCount).size();
	}

	public ArrayList<String> getCodeDataList() {
		return this.codeList;
	}

	public int getDataCellCount() {
		return dataCellCount;
	}

	public ArrayList<String> getDataList() {
		return dataList;
	}

	public ArrayList<String[]> getDataListArray() {
		return dataListArray;
	}

	public void setCellDataList(ArrayList<String> cellDataList) {
		this.cellDataList.add(cellDataList);
	}
	public void setCodeDataList(String codeList) {
		this.codeList.add(codeList);
	}

	public void setDataCellCount(int dataCellCount) {
		this.dataCellCount = dataCellCount;
	}

	public void setDataList(String dataList) {
		this.dataList.add(dataList);
	}

	public void setDataListArray(String[] dataList) {
		this.dataListArray.add(dataList);
	}

}
