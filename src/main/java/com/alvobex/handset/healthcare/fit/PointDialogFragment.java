/*
 * Shows a dialog reporting points earned, then optionally a second notice. newInstance packs
 * grade, point and popMsg into the argument bundle, and onCreate copies them into fields.
 * onCreateView inflates the layout and hands it to bindViews, which fills in the text and icon and
 * wires the button. Pressing the button dismisses this fragment and, when popMsg is non-empty,
 * opens a titled dialog showing it with a fixed footnote.
 */
package com.alvobex.handset.healthcare.fit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alvobex.handset.R;
import com.alvobex.handset.utils.CommonTitleDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

public class PointDialogFragment extends DialogFragment {

    private String grade;
    private String point;
    private String popMsg;

    /**
     * These defaults apply only when no argument bundle is set, because onCreate overwrites the
     * fields only when getArguments() is non-null.
     */
    public PointDialogFragment() {
        grade = "N";
        point = "100";
        popMsg = "";
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PointDialogFragment.
     */

    public static PointDialogFragment newInstance(String grade, String point, String popMsg) {
        // Values travel through the argument bundle so they survive the fragment being recreated;
        // onCreate reads them back under the same three keys.
        PointDialogFragment fragment = new PointDialogFragment();
        Bundle args = new Bundle();
        args.putString("grade", grade);
        args.putString("point", point);
        args.putString("popMsg", popMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            grade = getArguments().getString("grade");
            point = getArguments().getString("point");
            popMsg = getArguments().getString("popMsg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.healthcare_shop_fit_point_dialog_fragment, container, false);

        bindViews(rootView);
        return rootView;
    }


    private void bindViews(final View rootView) {
        TextView fit_result_msg = (TextView) rootView.findViewById(R.id.fit_result_msg);
        // Shows the point value followed by a fixed suffix, so point "300" gives text starting
        // with "300P".
        fit_result_msg.setText(String.format("%sP 적립완료", point));
        ImageView fit_result_icon = (ImageView) rootView.findViewById(R.id.fit_result_icon);
        // The comparison ignores case, so "Y" or "y" selects the bonus icon and any other grade
        // selects the plain success icon.
        if (grade.equalsIgnoreCase("y")) {
            fit_result_icon.setImageResource(R.drawable.fit_bonus);
        } else {
            fit_result_icon.setImageResource(R.drawable.fit_success);
        }
        Button btn_my_size  = (Button) rootView.findViewById(R.id.btn_my_size);
        btn_my_size.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The point dialog closes first, and the follow-up notice is then built from the
                // context of the captured rootView.
                dismiss();

                if (popMsg != null && !popMsg.isEmpty()) {
                    // Converts line-break markup for plain text: if any "<br>" follows a comma,
                    // every "<br>" becomes a newline ("A,<br>B" gives "A,\nB"); otherwise each one
                    // becomes a space ("A<br>B" gives "A B").
                    if (popMsg.contains(",<br>")) {
                        popMsg = popMsg.replace("<br>", "\n");
                    } else if (popMsg.contains("<br>")) {
                        popMsg = popMsg.replace("<br>", " ");
                    }

                    try {
                        final CommonTitleDialog.Builder builder = new CommonTitleDialog.Builder(rootView.getContext());

                        CommonUtils.showDialog(builder, false,
                                popMsg, "* 연간 구매포인트 적립한도는 50만p / 비구매포인트 적립한도는 200만p 입니다.",
                                "확인",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The confirm button closes the notice through the same
                                        // builder that created it.
                                        builder.setDismiss();
                                    }
                                },
                                null,
                                null
                        );
                    } catch (Exception e) {
                        // A failure while building or showing the notice is only logged, and by
                        // then the point dialog is already dismissed.
                        SLog.e(e.toString());
                    }
                }

            }
        });
    }
}
