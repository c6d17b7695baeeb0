package com.allabex.barefoot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The results' list: one row per wrongly answered question with its answer.
 */
public class WrongQuestions extends BaseAdapter {

	private Context mContext;
	ArrayList<String> questions, answers;

	public WrongQuestions(Context mContext, ArrayList<String> questions, ArrayList<String> answers) {
		this.mContext = mContext;
		this.questions = questions;
		this.answers = answers;
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(questions.get(position));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(answers.get(position));
		return convertView;
	}

}
