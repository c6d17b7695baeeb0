/*
 * Drives the practice exam as a user reaches it, through Home and PopUp. The tests check what each
 * tap shows, the marks DatabaseHandler stores and the progress kept in home row 6. Progress counts
 * the question shown out of four and only rises. First and a confirmed reset clear both marks and
 * progress.
 */
package com.allabex.barefoot;

import static com.allabex.barefoot.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeExamTest {

	/** Opens the exam as a user does: Home, then "Practice Exam" and PopUp's delay. */
	static PracticeExam exam() throws Exception {
		Home home = launch(Home.class, null);
		click(home, R.id.practice);
		PopUp popUp = (PopUp) follow(home);
		// Three seconds of main-looper time let PopUp's timer run, so it has started PracticeExam
		// before follow reads the intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return (PracticeExam) follow(popUp);
	}

	static List<String> options(PracticeExam exam) {
		ListAdapter adapter = ((ListView) exam.findViewById(R.id.optList)).getAdapter();
		String[] options = new String[adapter.getCount()];
		for (int i = 0; i < options.length; i++)
			options[i] = ((String) adapter.getItem(i)).trim();
		return Arrays.asList(options);
	}

	@Test
	public void answeringShowsTheAnswerStoresAMarkAndNextStoresProgress() throws Exception {
		PracticeExam exam = exam();
		assertEquals("Question 1", text(exam, R.id.title));
		assertEquals(Arrays.asList("A. Ren17", "B. Kid23", "C. ST17", "D. PC1"), options(exam));
		// Next stays hidden until an option is chosen.
		assertFalse(shows(exam, R.id.next));

		tapRow(exam, R.id.optList, 0);
		assertEquals("A is correct", text(exam, R.id.title));
		assertTrue(text(exam, R.id.ans).startsWith("A Ren17 lies on the centre line"));
		assertTrue(shows(exam, R.id.ans) && shows(exam, R.id.next));
		assertEquals(1, marks().get(0).getMark());

		// A second answer to the same question replaces its mark instead of adding one: the wrong
		// option C turns 1 into 0 and the count stays 1.
		tapRow(exam, R.id.optList, 2);
		assertEquals("A is the correct answer", text(exam, R.id.title));
		assertEquals(0, marks().get(0).getMark());
		assertEquals(1, marks().size());

		click(exam, R.id.next);
		assertEquals("Question 2", text(exam, R.id.title));
		// Moving on to question 2 of 4 stores 50 in the practice exam's row.
		assertEquals(50, progress().get(6).getProgress());
		assertEquals(HomeTest.ENTRIES, HomeTest.titles());
		click(exam, R.id.back);
		assertEquals("Question 1", text(exam, R.id.title));

		// A new exam opens at the question last reached, here question 2.
		assertEquals("Question 2", text(exam(), R.id.title));
	}

	@Test
	public void nextOnTheAnsweredLastQuestionShowsTheResultsAndProgressOnlyRises() throws Exception {
		PracticeExam exam = exam();
		// Answers A, A and C to questions 1 to 3, then D to question 4; only A on question 2 is
		// wrong, as the later run with A, B, C and D scoring 4 of 4 shows.
		for (int option : new int[] { 0, 0, 2 }) {
			tapRow(exam, R.id.optList, option);
			click(exam, R.id.next);
		}
		assertEquals("Question 4", text(exam, R.id.title));
		assertTrue(shows(exam, R.id.optList));
		tapRow(exam, R.id.optList, 3);
		click(exam, R.id.next);
		assertEquals("Results:", text(exam, R.id.title));
		assertTrue(text(exam, R.id.qsn).startsWith("You got 3 out of 4 questions correct!"));
		ListAdapter wrong = ((ListView) exam.findViewById(R.id.wrongListView)).getAdapter();
		assertEquals(1, wrong.getCount());
		assertTrue(((String) wrong.getItem(0)).startsWith("Question 2 Which point treats asthma"));
		// Moving past the fourth question stores 4 of 4, 100 percent.
		assertEquals(100, progress().get(6).getProgress());

		click(exam, R.id.first);
		for (int option : new int[] { 0, 1, 2, 3 }) {
			tapRow(exam, R.id.optList, option);
			click(exam, R.id.next);
		}
		assertTrue(text(exam, R.id.qsn).startsWith("You got 4 out of 4"));
		// wrong is the adapter read at the first results; its count of 0 now shows the data behind
		// it was cleared for the second run.
		assertEquals(0, wrong.getCount());

		// The reopened exam resumes at question 4; going back to question 1 and on to question 2
		// would give 50, yet the stored 100 stays.
		PracticeExam again = exam();
		assertEquals("Question 4", text(again, R.id.title));
		click(again, R.id.back);
		click(again, R.id.back);
		click(again, R.id.back);
		tapRow(again, R.id.optList, 0);
		click(again, R.id.next);
		assertEquals(100, progress().get(6).getProgress());
	}

	@Test
	public void firstAndResetClearTheMarksAndTheProgress() throws Exception {
		PracticeExam exam = exam();
		tapRow(exam, R.id.optList, 0);
		click(exam, R.id.next);
		// First, after an answered question, returns to question 1 and clears both the marks and
		// the progress.
		click(exam, R.id.first);
		assertEquals("Question 1", text(exam, R.id.title));
		assertEquals(0, marks().size());
		assertEquals(0, progress().get(6).getProgress());

		tapRow(exam, R.id.optList, 0);
		click(exam, R.id.next);
		click(exam, R.id.reset);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No closes the confirm dialog and keeps the stored mark.
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, marks().size());

		click(exam, R.id.reset);
		// Yes clears marks and progress, starts Home and finishes the exam.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertEquals(0, marks().size());
		assertEquals(0, progress().get(6).getProgress());
		assertEquals(HomeTest.ENTRIES, HomeTest.titles());
		assertEquals(Home.class.getName(), started(exam));
		assertTrue(exam.isFinishing());
	}

	@Test
	public void homeAndTheDemoDialog() throws Exception {
		PracticeExam exam = exam();
		click(exam, R.id.home);
		assertEquals(Home.class.getName(), started(exam));
		// openDialog is called directly; the first child of the dialog's content view is its title
		// text.
		exam.openDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		assertEquals("Practice Exam", ((TextView) content.getChildAt(0)).getText().toString());
	}

}
