/*
 * Builds the address search screen entirely in code as a white vertical column of three stacked
 * sections: the area spinners, a row of three search-kind buttons, and a block with the example
 * image, the word field and the search button. It only creates and arranges the views and sets no
 * adapters, listeners or image content, so the screen that shows it reaches each piece through the
 * getters and wires up the behaviour. Every view is created once in the constructor and held in a
 * final field, so each getter returns the same instance that is on screen.
 */
package kr.co.sellefen.wiseportal.library.address;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;

/**
 * Address search screen: the area pickers (state and city spinners), the three search-kind
 * buttons (area, road, building) with the example image, and the search word input with its
 * button.
 */
public class AddressMainLayout extends LinearLayout {

	private final LinearLayout addressAreaContainer;
	private final LinearLayout addressSearchContainer;
	private final LinearLayout addressSearchButtonContainer;
	private final Spinner addrStateSpinner;
	private final Spinner addrCitySpinner;
	private final Button cityBtn;
	private final Button roadBtn;
	private final Button buildingBtn;
	private final ImageView addressSearchImage;
	private final EditText addressEditView;
	private final Button addressSearchBtn;

	public AddressMainLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundColor(Color.WHITE);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// All three sections share one fixed width of 260 dp, converted to pixels once, so they
		// line up as a centred column; at density 3.0 that is 780 pixels.
		int width = DisplayUtil.dipToPixel(context, 260);

		addressAreaContainer = new LinearLayout(context);
		addressAreaContainer.setOrientation(VERTICAL);
		addrStateSpinner = new Spinner(context);
		addrCitySpinner = new Spinner(context);
		addressAreaContainer.addView(addrStateSpinner);
		addressAreaContainer.addView(addrCitySpinner);
		addView(addressAreaContainer, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

		addressSearchButtonContainer = new LinearLayout(context);
		addressSearchButtonContainer.setOrientation(HORIZONTAL);
		cityBtn = new Button(context);
		roadBtn = new Button(context);
		buildingBtn = new Button(context);
		// Labels and the hint are looked up by name in the host app's own R class through its
		// package name, so the host must declare the strings addr_search_city, addr_search_road,
		// addr_search_building, addr_search_hint and addr_search; getResourseIdByName gives 0 for
		// a name it cannot find.
		String pkg = context.getPackageName();
		cityBtn.setText(WMPCommon.getResourseIdByName(pkg, "string", "addr_search_city"));
		roadBtn.setText(WMPCommon.getResourseIdByName(pkg, "string", "addr_search_road"));
		buildingBtn.setText(WMPCommon.getResourseIdByName(pkg, "string", "addr_search_building"));
		// Zero width with weight 1 on each button splits the row into equal thirds whatever the
		// label lengths; the second and third buttons get copies of these params so each view
		// holds its own LayoutParams object.
		LayoutParams third = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		addressSearchButtonContainer.addView(cityBtn, third);
		addressSearchButtonContainer.addView(roadBtn, new LayoutParams(third));
		addressSearchButtonContainer.addView(buildingBtn, new LayoutParams(third));
		addView(addressSearchButtonContainer, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

		addressSearchContainer = new LinearLayout(context);
		addressSearchContainer.setOrientation(VERTICAL);
		addressSearchImage = new ImageView(context);
		addressEditView = new EditText(context);
		addressEditView.setSingleLine(true);
		addressEditView.setHint(WMPCommon.getResourseIdByName(pkg, "string", "addr_search_hint"));
		addressSearchBtn = new Button(context);
		addressSearchBtn.setText(WMPCommon.getResourseIdByName(pkg, "string", "addr_search"));
		addressSearchContainer.addView(addressSearchImage);
		addressSearchContainer.addView(addressEditView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addressSearchContainer.addView(addressSearchBtn, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(addressSearchContainer, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public LinearLayout getAddressAreaContainer() {
		return addressAreaContainer;
	}

	public LinearLayout getAddressSearchContainer() {
		return addressSearchContainer;
	}

	public LinearLayout getAddressSearchButtonContainer() {
		return addressSearchButtonContainer;
	}

	public Spinner getAddrStateSpinner() {
		return addrStateSpinner;
	}

	public Spinner getAddrCitySpinner() {
		return addrCitySpinner;
	}

	public Button getCityBtn() {
		return cityBtn;
	}

	public Button getRoadBtn() {
		return roadBtn;
	}

	public Button getBuildingBtn() {
		return buildingBtn;
	}

	public ImageView getAddressSearchImage() {
		return addressSearchImage;
	}

	public EditText getAddressEditView() {
		return addressEditView;
	}

	public Button getAddressSearchBtn() {
		return addressSearchBtn;
	}
}
