/*
 * Pager adapter that keeps its pages as two lists filled by addFragment, one of fragments and one
 * of titles. Position i in the pager maps to index i of both lists.
 */
package com.alvobex.handset.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public abstract class TabPagerAdapter extends FragmentStatePagerAdapter {
	private Context context;
	/**
	 * fragments and titles stay the same length only because both addFragment methods add to each
	 * list together.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private ArrayList<String> titles = new ArrayList<>();

	public TabPagerAdapter(FragmentManager fm, Context context) {
		super(fm, 1); // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
		this.context = context;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild every
		// page through getItem, instead of keeping pages it has already created.
		return -2; // POSITION_NONE
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	/**
	 * title is a string resource id that is resolved with the context passed to the constructor.
	 */
	public void addFragment(int title, Fragment fragment) {
		titles.add(context.getResources().getString(title));
		fragments.add(fragment);
	}

	public void addFragment(String title, Fragment fragment) {
		titles.add(title);
		fragments.add(fragment);
	}
}
