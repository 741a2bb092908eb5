/*
 * Runs the question and answer screens against the test server with beauty01 logged in, then reads
 * the saved question, answers or draft back from the server's state. Questions are written on the
 * question screen opened as qna_write for board 1. Answers are written on the reply screen for a
 * question's sSeq and qSeq. The two-product test then reopens the same answer for editing by its
 * aSeq. A save goes through a confirm dialog, and a finished screen marks a saved question or
 * answer.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.QnaBinding2;
import com.alvobex.handset.binding2.QnaReplyBinding;
import com.alvobex.handset.classes.qna.activity.QnaActivity;
import com.alvobex.handset.classes.qna.activity.QnaReplyActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A member asks a beauty question, another answers it; a question draft is kept on the server and loaded back. */
@RunWith(RobolectricTestRunner.class)
public class QnaWriteTest {

    /**
     * The question body reused by the ask and draft tests, so each can compare a text field to it
     * exactly.
     */
    private static final String BODY = "My cheeks get flaky every winter morning, which cream helps?";

    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = serverWithMember("beauty01");
    }

    /**
     * A new-question screen for board 1, the same extras the community tab's write button sends.
     */
    private QnaActivity openQuestion() {
        Intent i = new Intent().putExtra("qnaType", "qna_write").putExtra("sSeq", "1");
        return Robolectric.buildActivity(QnaActivity.class, i).setup().get();
    }

    /**
     * Scans the server's questions under the state's lock and returns the first one with exactly
     * that title, or null when none matches.
     */
    private StubState.Question questionTitled(String title) {
        synchronized (server.state()) {
            for (StubState.Question q : server.state().questions.values()) {
                if (title.equals(q.title)) {
                    return q;
                }
            }
        }
        return null;
    }

    @Test
    public void questionIsAskedAndAnswered() throws Exception {
        QnaActivity ask = openQuestion();
        QnaBinding2 q = binding(ask);
        q.qnaTitle.setText("Flaky cheeks");
        q.qnaDetailEdt.setText(BODY);
        // Tapping the tag area opens the custom tag input; the tag is added by tapping the text
        // next to it.
        tap(q.qnaTagLayout);
        q.etCustomQnaHashtag.setText("dryskin");
        tap(q.tvCustomQnaHashtag);
        tap(q.btnQnaSave);
        confirmDialog();
        waitFor("question saved", ask::isFinishing);

        StubState.Question asked = questionTitled("Flaky cheeks");
        assertNotNull(asked);
        assertEquals("beauty01", asked.cstmid);
        assertEquals(BODY, asked.contents);
        assertTrue(asked.hashTag, asked.hashTag.contains("dryskin"));

        // Logging in as beauty02 makes the answer come from a second member, which the answer's
        // cstmid then shows.
        loginAs(server, "beauty02");
        answer(asked, "A rich ceramide cream at night and a mild cleanser help a lot.");

        assertEquals(1, asked.answers.size());
        assertEquals("beauty02", asked.answers.get(0).cstmid);
        assertTrue(asked.answers.get(0).contents.startsWith("A rich ceramide cream"));
    }

    /** Writes the answer on the question's answer screen, saves it and waits for the screen to close. */
    private QnaReplyActivity answer(StubState.Question question, String text) throws Exception {
        // qna_reply_write with the question's sSeq and qSeq opens a new answer to that question.
        Intent i = new Intent().putExtra("qnaType", "qna_reply_write").putExtra("sSeq", question.sSeq).putExtra("qSeq", question.qSeq);
        QnaReplyActivity reply = Robolectric.buildActivity(QnaReplyActivity.class, i).setup().get();
        QnaReplyBinding r = binding(reply);
        r.qnaReplyDetailEdt.setText(text);
        tap(r.btnQnaReplySave);
        confirmDialog();
        waitFor("answer saved", reply::isFinishing);
        return reply;
    }

    @Test
    public void savedAnswerIsReportedAsSaved() throws Exception {
        // The question must already be in the server's fresh data; a null here fails at
        // question.sSeq inside answer.
        StubState.Question q = questionTitled("Best toner for dry skin?");
        QnaReplyActivity reply = answer(q, "A light essence before the cream keeps my skin calm all day.");
        // The expected text is read from the app's qna_reply_ok resource rather than written out.
        assertEquals(reply.getString(R.string.qna_reply_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerWithTwoProductsIsSavedAndLoadedForEditing() throws Exception {
        StubState.Question q = questionTitled("Best toner for dry skin?");
        Intent i = new Intent().putExtra("qnaType", "qna_reply_write").putExtra("sSeq", q.sSeq).putExtra("qSeq", q.qSeq);
        QnaReplyActivity reply = Robolectric.buildActivity(QnaReplyActivity.class, i).setup().get();
        QnaReplyBinding r = binding(reply);
        String[] codes = {"P1001", "P2001"};
        // n counts from 1, so after each pick the list must hold exactly n products: 1 after
        // P1001, 2 after P2001. picked copies n because the wait's lambda can only capture an
        // effectively final local.
        for (int n = 1; n <= codes.length; n++) {
            AppTestSupport.tap(r.getRoot().findViewById(com.alvobex.handset.R.id.qna_reply_select_item_btn));
            ShadowActivity.IntentForResult search = shadowOf(reply).getNextStartedActivityForResult();
            shadowOf(reply).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("productCode", codes[n - 1]));
            int picked = n;
            waitFor("product picked", () -> r.qnaReplySelectItemRv.getAdapter().getItemCount() == picked);
            pass(300); // the page scrolls down to the new product; a touch while it moves only stops the scroll
        }
        r.qnaReplyDetailEdt.setText("Both keep my dry skin calm through the whole winter season.");
        AppTestSupport.tap(r.btnQnaReplySave);
        confirmDialog();
        waitFor("answer saved", reply::isFinishing);

        // The new answer is taken as the last one in the list, after any the question already had.
        StubState.Answer saved = q.answers.get(q.answers.size() - 1);
        assertEquals("beauty01", saved.cstmid);
        // Product codes are saved comma-joined, in pick order.
        assertEquals("P1001,P2001", saved.productCd);

        // qna_reply_update with the saved aSeq opens the same answer for editing; its product list
        // fills from the server, so the test waits for two.
        Intent edit = new Intent().putExtra("qnaType", "qna_reply_update").putExtra("sSeq", q.sSeq).putExtra("qSeq", q.qSeq)
                .putExtra("aSeq", saved.aSeq);
        QnaReplyBinding e = binding(Robolectric.buildActivity(QnaReplyActivity.class, edit).setup().get());
        waitFor("both products loaded", () -> e.qnaReplySelectItemRv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void questionDraftIsKeptAndLoadedBack() throws Exception {
        QnaActivity first = openQuestion();
        QnaBinding2 q = binding(first);
        q.qnaTitle.setText("Draft title");
        q.qnaDetailEdt.setText(BODY);
        // The empty-save button keeps a draft on the server instead of posting the question, and
        // it asks for confirmation like a save.
        tap(q.btnQnaEmptySave);
        confirmDialog();
        // Waits for the draft request and a shown dialog together, then confirms that dialog
        // before checking the drafts.
        waitFor("draft saved", () -> requested(server, "/renew/community/tempSaveJson.do") && shownCommonDialog() != null);
        confirmDialog();
        // The draft key joins the member id and Q.
        assertTrue(server.state().drafts.containsKey("beauty01:Q"));

        QnaActivity again = openQuestion();
        QnaBinding2 q2 = binding(again);
        // A fresh question screen fetches the draft through qnaEmptySaveGet and a confirm; the
        // title and the body both come back.
        tap(q2.qnaEmptySaveGet);
        confirmDialog();
        waitFor("draft loaded", () -> "Draft title".equals(q2.qnaTitle.getText().toString()));
        assertEquals(BODY, q2.qnaDetailEdt.getText().toString());
    }
}
