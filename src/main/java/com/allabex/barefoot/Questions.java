/*
 * Carries a number and text pair from the questions table, read in row order by
 * DatabaseAccess.getQuestions.
 */
package com.allabex.barefoot;

/**
 * One row of the "questions" table of the exams database. A non-empty number starts a question or
 * answer block.
 */
public class Questions {

	String qsn_no, qsn;

	public Questions(String qsn_no, String qsn) {
		this.qsn_no = qsn_no;
		this.qsn = qsn;
	}

	public String getQsn_no() {
		return qsn_no;
	}

	public String getQsn() {
		return qsn;
	}

}
