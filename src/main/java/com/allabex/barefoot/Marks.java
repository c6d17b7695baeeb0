/*
 * Plain holder for one stored answer, read back through DatabaseHandler.getMark. PracticeExamTest
 * shows one mark per question, overwritten when that question is answered again.
 */
package com.allabex.barefoot;

/**
 * The mark of one answered exam question: 1 when right, 0 when wrong, with the question and its
 * answer for the results.
 */
public class Marks {

	int mark_id, mark;
	String question, answer;

	/**
	 * The empty constructor leaves both ints at 0 and both strings null until the setters fill
	 * them.
	 */
	public Marks() {
	}

	public Marks(int mark_id, int mark, String question, String answer) {
		this.mark_id = mark_id;
		this.mark = mark;
		this.question = question;
		this.answer = answer;
	}

	public int getMark_id() {
		return mark_id;
	}

	public void setMark_id(int mark_id) {
		this.mark_id = mark_id;
	}

	public int getMark() {
		return mark;
	}

	public void setMark(int mark) {
		this.mark = mark;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

}
