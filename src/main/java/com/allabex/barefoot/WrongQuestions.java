/*
 * ArrayAdapter puts each question into text1 of the platform's two-line row, and getView then
 * writes the answer at the same position into text2.
 */
package com.allabex.barefoot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The results' list: one row per wrongly answered question with its answer.
 */
public class WrongQuestions extends ArrayAdapter<String> {

	ArrayList<String> answers;

	public WrongQuestions(Context context, ArrayList<String> questions, ArrayList<String> answers) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, questions);
		this.answers = answers;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(android.R.id.text2)).setText(answers.get(position));
		return row;
	}

}
