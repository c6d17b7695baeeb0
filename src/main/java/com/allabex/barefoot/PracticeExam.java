/*
 * Runs a multiple-choice practice exam one question at a time and records a score for each answer.
 * onCreate reads question rows from DatabaseAccess and groups them into labelled blocks. It sorts
 * the blocks into question lists and an answer list, which are paired by position. It then resumes
 * at the question that matches the progress saved in DatabaseHandler's home-item contents. The
 * click listeners share pos and those lists: picking an option stores a mark and shows the answer,
 * next advances and raises the saved progress, and a click on the last question totals the marks
 * and lists the wrong ones. First and reset both clear the marks and set the progress back to
 * zero.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Activity's state lives in fields that onCreate's anonymous listeners share. QNO,
 * QuestionList, OptionList and QCount grow together, so they share indices. AnswerList is read at
 * the same index, so the k-th answer block must belong to the k-th question block.
 */
public class PracticeExam extends  Activity{
 /**
  * Index of the question on screen, used for QuestionList, QNO, OptionList, QCount and AnswerList.
  */
 int pos;
 /**
  * The dot is escaped so that split matches the literal label "A." rather than A followed by any
  * character.
  */
 String optionAPattern ="A\\.";
 String optionBPattern ="B\\.";
 String optionCPattern ="C\\.";
 String optionDPattern ="D\\.";
 /**
  * Added after the right answer's letter in the title when the chosen option was wrong.
  */
 String correct =" is the correct answer";
 /**
  * Percentage through the exam, worked out as (pos+1)*100/QuestionList.size() with integer
  * division; for example, question 3 of 7 gives 300/7 = 42.
  */
 int per;
 /**
  * Block index in EXAMLIST of each question, passed to Marks as its identifier.
  */
 ArrayList<Integer> QCount;
 ArrayList<Integer> AnsCount;
 /**
  * Start row in questions of each block, plus a final entry equal to questions.size(), so block j
  * ends just before DCount.get(j+1).
  */
 ArrayList<Integer> DCount;
 ArrayList<String> ANSNO;
 /**
  * Label of each block, taken from the non-empty qsn_no of its first row, in the same order as
  * ExamQLIST.
  */
 ArrayList<String> EXAMLIST;
 ArrayList<String> ExamQLIST;
 ArrayList<String> QuestionList;
 ArrayList<String> OptionList;
 /**
  * The four option strings of the current question, which back the option list adapter; the list
  * is cleared and refilled whenever pos changes.
  */
 ArrayList<String> EachOption;
 ArrayList<String> AnswerList;
 ArrayList<String> QNO;
 /**
  * Question and answer texts of the marks scored 0, filled side by side for the results list.
  */
 ArrayList<String> WrongQList;
 ArrayList<String> WrongAList;
 ArrayList<Integer> CountList;
 /**
  * Chooses the path the next button takes: true allows the whole exam, false stops at the first
  * third and opens PurchaseActivity.
  */
 boolean purchase;

 DatabaseHandler db;
 List<Questions> questions;
 List<HomeItems> hmitems;

 ListView optList;
 LinearLayout qlay;
 TextView qsn,opt,back,next,home,title,perc,ans,reset,first,strategies,cnt,swipe,back2;

 int mark;
ScrollView qScroll;
 /**
  * Position in the DatabaseHandler contents list of the row that holds this exam's saved progress.
  */
 int practiceItemIndex;
 String header;

 ListView wrongListView;
    /**
     * Builds all the exam lists from the database, restores the saved position, shows that
     * question and wires up the buttons; every listener relies on the lists built here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_exam);
        practiceItemIndex=6;

        WrongQList=new ArrayList<String>();
        WrongAList=new ArrayList<String>();
        EXAMLIST=new ArrayList<String>();
        ExamQLIST=new ArrayList<String>();
        QuestionList=new ArrayList<String>();
        OptionList=new ArrayList<String>();
        EachOption=new ArrayList<String>();
        AnswerList=new ArrayList<String>();
        QNO=new ArrayList<String>();
        db=new DatabaseHandler(PracticeExam.this);
        // hmitems needs more than practiceItemIndex entries, because its progress is read below
        // and that row is replaced in place on every save.
        hmitems = db.getAllContents();
for (int i=0 ;i<hmitems.size();i++){
    Log.d("Hmitems",hmitems.get(i).getTitle());
}
        QCount= new ArrayList<>();
        AnsCount= new ArrayList<>();
        ANSNO =new ArrayList<>();
        DCount= new ArrayList<>();
        purchase=true;
        // Saved progress percentage, used below to choose the starting question.
        int fper =hmitems.get(practiceItemIndex).getProgress();
        mark=0;
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(PracticeExam.this);
        databaseAccess.open();
        questions = databaseAccess.getQuestions();
        optList=(ListView)findViewById(R.id.optList);
        wrongListView=(ListView)findViewById(R.id.wrongListView);
        opt=(TextView)findViewById(R.id.opt);
        qlay=(LinearLayout)findViewById(R.id.qlay);
        first=(TextView)findViewById(R.id.first);
        title=(TextView)findViewById(R.id.title);
        perc=(TextView)findViewById(R.id.perc);
        home=(TextView)findViewById(R.id.home);
        qsn=(TextView)findViewById(R.id.qsn);
        back=(TextView)findViewById(R.id.back);
        next=(TextView)findViewById(R.id.next);
        reset=(TextView)findViewById(R.id.reset);
        ans=(TextView)findViewById(R.id.ans);
        qScroll= (ScrollView)findViewById(R.id.qScroll);
        optList.setFocusable(false);
        header="Practice Exam";
        strategies=(TextView)findViewById(R.id.strategies);
        cnt=(TextView)findViewById(R.id.cnt);

        // A row with a non-empty qsn_no starts a new block, and later rows with an empty qsn_no
        // continue it; rows before the first numbered row belong to no block.
        for (int i=0 ;i < questions.size();i++){
            if (!questions.get(i).getQsn_no().equalsIgnoreCase("")){
                EXAMLIST.add(questions.get(i).getQsn_no());

                DCount.add(i);
            }

        }
        // End marker, so the last block runs to the final row.
        DCount.add(questions.size());
        for (int j=0;j<EXAMLIST.size();j++){
            String s="";

            // Joins block j's rows with newlines; for example, with DCount [0, 3, 5], block 0 is
            // rows 0 to 2 and block 1 is rows 3 and 4.
            for (int c=DCount.get(j);c<DCount.get(j+1);c++){

                s= s+ questions.get(c).getQsn()+"\n";
            }
            ExamQLIST.add(s);
        }


        for (int i=0;i<EXAMLIST.size();i++){
            // A block whose label's first word is "Question", ignoring case, is a question; any
            // other label is treated as an answer block.
            if (EXAMLIST.get(i).split(" ")[0].equalsIgnoreCase("Question")){
                QNO.add(EXAMLIST.get(i));
                // Text before the first "A." is the question, and the part after it becomes the
                // options with the label put back. A block without "A." has no qs[1] and fails
                // here.
                String[] qs=ExamQLIST.get(i).split(optionAPattern);
                QuestionList.add(qs[0]);

                Log.d("QQSS",qs[0]);
                OptionList.add("A."+qs[1]+"\n");

                QCount.add(i);
            }
            else{

                // Answer blocks are added in the order they are found, which is what pairs them
                // with questions by position.
                ANSNO.add(EXAMLIST.get(i));
                AnswerList.add(ExamQLIST.get(i));
                AnsCount.add(i);
            }


        }


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PracticeExam.this,Home.class);
                startActivity(intent);
            }
        });
        // With no saved progress, the exam starts at question 0 with first and back hidden.
        if (fper==0){
        pos=0;
        first.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
    }else
    {pos=((QuestionList.size()*fper+99)/100)-1;
        first.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

    }
        title.setText(QNO.get(pos));
        per=((pos+1)*100)/QuestionList.size();
        perc.setText(String.valueOf(per)+"%");


        cnt.setText(String.valueOf(pos+1)+"/"+String.valueOf(QuestionList.size()));
        qsn.setText(QuestionList.get(pos));
        opt.setText(OptionList.get(pos));

// The options text is split at "B.", "C." and "D." in turn, and each label is put back because
// split drops it. For example, "A. red\nB. blue\nC. green\nD. pink\n" becomes four entries. Each
// label must come after the previous one, or an index [1] is out of range.
EachOption.clear();
        String[] eachOpt=OptionList.get(pos).split(optionBPattern);
        EachOption.add(eachOpt[0]);
        String[] eachOpt2=eachOpt[1].split(optionCPattern);
        EachOption.add("B."+eachOpt2[0]);
        String[] eachOpt3=eachOpt2[1].split(optionDPattern);
        EachOption.add("C."+eachOpt3[0]);
        EachOption.add("D."+eachOpt3[1]);
        SimpleAdapter adapter = new SimpleAdapter(PracticeExam.this,EachOption);
        optList.setAdapter(adapter);
        // 220 extra pixels are added below the measured option rows.
        setListViewHeightBasedOnChildren(optList,220);
        optList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // sel[0] is the chosen option's letter, the text before its first dot.
                String[] sel=EachOption.get(i).split("\\.");
                qsn.setVisibility(View.GONE);
                optList.setVisibility(View.GONE);
                ans.setVisibility(View.VISIBLE);
                cnt.setVisibility(View.GONE);
                // Here ans is still the TextView field; from the next line on, inside this method,
                // ans names the split answer array.
                ans.setText(AnswerList.get(pos));
                // The choice is right when the answer text's first space-separated word equals the
                // option letter, ignoring case; for example, an answer "C because..." matches the
                // option "C. green".
                String[] ans=AnswerList.get(pos).split(" ");
                if (ans[0].equalsIgnoreCase(sel[0])){
                    // Stores 1 for a right answer or 0 for a wrong one, with the question and its
                    // answer text kept for the results list.
                    db.addMark(new Marks(QCount.get(pos),1,QNO.get(pos)+" "+QuestionList.get(pos),"Correct answer is "+AnswerList.get(pos)));
                    title.setText(ans[0]+" is correct");
                }else {
                    db.addMark(new Marks(QCount.get(pos),0,QNO.get(pos)+" "+QuestionList.get(pos),"Correct answer is "+AnswerList.get(pos)));
                    title.setText(ans[0]+correct);
                }
                // The listeners below hide next whenever they show a new question, and this line
                // shows it again once an option is chosen.
                back.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchase){
                    // Worked out before pos moves, so last is true only for a click made while the
                    // final question is on screen.
                    boolean last=pos==QuestionList.size()-1;
                    if (pos<QuestionList.size()-1){
                        pos++;
                        qsn.setVisibility(View.VISIBLE);
                        optList.setVisibility(View.VISIBLE);
                        ans.setVisibility(View.GONE);
                        cnt.setVisibility(View.VISIBLE);
                        title.setText(QNO.get(pos));
                        qsn.setText(QuestionList.get(pos));
                        cnt.setText(String.valueOf(pos+1)+"/"+String.valueOf(QuestionList.size()));

                        per=((pos+1)*100)/QuestionList.size();
                        // Progress is saved only when it rises: the row at practiceItemIndex is
                        // replaced, and the whole contents table is deleted and rewritten from
                        // hmitems so the other rows keep their order.
                        if (hmitems.get(practiceItemIndex).getProgress()<per){
                            hmitems.remove(practiceItemIndex);
                            hmitems.add(practiceItemIndex,new HomeItems(header,"false",per));
                            db.delete_content();
                            for (int i=0;i<hmitems.size();i++){
                                db.addContents(hmitems.get(i));
                            }

                        }
                        perc.setText(String.valueOf(per)+"%");
                        // Stays hidden until the new question is answered.
                        next.setVisibility(View.GONE);
                        first.setVisibility(View.GONE);
                        EachOption.clear();
                        String[] eachOpt=OptionList.get(pos).split(optionBPattern);
                        EachOption.add(eachOpt[0]);
                        String[] eachOpt2=eachOpt[1].split(optionCPattern);
                        EachOption.add("B."+eachOpt2[0]);
                        String[] eachOpt3=eachOpt2[1].split(optionDPattern);
                        EachOption.add("C."+eachOpt3[0]);
                        EachOption.add("D."+eachOpt3[1]);

                        SimpleAdapter adapter = new SimpleAdapter(PracticeExam.this,EachOption);
                        optList.setAdapter(adapter);
                        setListViewHeightBasedOnChildren(optList,220);

                    }
                    if (pos>0){
                        first.setVisibility(View.VISIBLE);
                    }

                    // Runs on a click made on the last question, so that question is answered first.
                    if (last){

                        optList.setVisibility(View.GONE);
                        wrongListView.setVisibility(View.VISIBLE);
                        first.setVisibility(View.VISIBLE);
                        next.setVisibility(View.GONE);
                        back.setVisibility(View.GONE);
                        title.setVisibility(View.VISIBLE);
                        ans.setVisibility(View.GONE);
                        qsn.setVisibility(View.VISIBLE);
                        cnt.setVisibility(View.GONE);

                        // total sums the mark of every row that getMark returns, and rows with
                        // mark 0 fill the wrong-answer lists.
                        List<Marks> list=db.getMark();
                        int total=0;
                        WrongQList.clear();
                        WrongAList.clear();
                        for (int i=0;i<list.size();i++){
                            total=total+list.get(i).getMark();
                            if(list.get(i).getMark()==0){
                                WrongQList.add(list.get(i).getQuestion());
                                WrongAList.add(list.get(i).getAnswer());
                            }

                        }
                        if (WrongQList.size()>0){
                            WrongQuestions adapter2= new WrongQuestions(PracticeExam.this,WrongQList,WrongAList);
                            wrongListView.setAdapter(adapter2);
                            Log.i("RESULT", "adapter2: "+adapter2.getCount());
                            // The extra height is 160 pixels for each wrong question, on top of
                            // the measured rows.
                            setListViewHeightBasedOnChildren(wrongListView,adapter2.getCount()*160);
                        }

                        title.setText("Results:");
                        qsn.setText("You got " + String.valueOf(total)+" out of "+String.valueOf(QuestionList.size())+" questions correct!"+"\n"+ "\n"+"The following questions were answered incorrectly");



                    }
                }

                else{
                    // The limit is the last index of the first third; for example, 30 questions
                    // allow indices 0 to 9.
                    if (pos<(QuestionList.size()/3)-1){
                        pos++;

                        qsn.setVisibility(View.VISIBLE);
                        optList.setVisibility(View.VISIBLE);
                        ans.setVisibility(View.GONE);
                        cnt.setVisibility(View.VISIBLE);
                        title.setText(QNO.get(pos));
                        qsn.setText(QuestionList.get(pos));
                        cnt.setText(String.valueOf(pos+1)+"/"+String.valueOf(QuestionList.size()));

                        per=((pos+1)*100)/QuestionList.size();
                        if (hmitems.get(practiceItemIndex).getProgress()<per){
                            db.delete_content();
                            hmitems.remove(practiceItemIndex);
                            hmitems.add(practiceItemIndex,new HomeItems(header,"false",per));


                            for (int i=0;i<hmitems.size();i++){
                                db.addContents(hmitems.get(i));
                            }
                        }
                        perc.setText(String.valueOf(per)+"%");
                        next.setVisibility(View.GONE);
                        first.setVisibility(View.GONE);
                        EachOption.clear();
                        String[] eachOpt=OptionList.get(pos).split(optionBPattern);
                        EachOption.add(eachOpt[0]);
                        String[] eachOpt2=eachOpt[1].split(optionCPattern);
                        EachOption.add("B."+eachOpt2[0]);
                        String[] eachOpt3=eachOpt2[1].split(optionDPattern);
                        EachOption.add("C."+eachOpt3[0]);
                        EachOption.add("D."+eachOpt3[1]);

                        SimpleAdapter adapter = new SimpleAdapter(PracticeExam.this,EachOption);
                        optList.setAdapter(adapter);

                    }
                    if (pos>0){

                        first.setVisibility(View.VISIBLE);
                    }
                    // This check runs after pos moves, so the click that reaches the limit also
                    // opens PurchaseActivity, and so does every later click while pos stays there.
                    if (pos==(QuestionList.size()/3)-1){


                        Intent intent= new Intent(PracticeExam.this, PurchaseActivity.class);
                        startActivity(intent);
                    }

                }

                // Runs after either branch and resizes the option list for the question now shown.
                setListViewHeightBasedOnChildren(optList,220);


            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mark--;
                // Steps back one question and hides back and next until it is answered again; the
                // percentage is shown but not saved.
                if (pos>0){
                    pos--;
                    qsn.setVisibility(View.VISIBLE);
                    optList.setVisibility(View.VISIBLE);
                    ans.setVisibility(View.GONE);
                    cnt.setVisibility(View.VISIBLE);
                    title.setText(QNO.get(pos));
                    qsn.setText(QuestionList.get(pos));
                    back.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    first.setVisibility(View.VISIBLE);
                    cnt.setText(String.valueOf(pos+1)+"/"+String.valueOf(QuestionList.size()));

                    per=((pos+1)*100)/QuestionList.size();
                    perc.setText(String.valueOf(per)+"%");
                    first.setVisibility(View.VISIBLE);
                    EachOption.clear();
                    String[] eachOpt=OptionList.get(pos).split(optionBPattern);
                    EachOption.add(eachOpt[0]);
                    String[] eachOpt2=eachOpt[1].split(optionCPattern);
                    EachOption.add("B."+eachOpt2[0]);
                    String[] eachOpt3=eachOpt2[1].split(optionDPattern);
                    EachOption.add("C."+eachOpt3[0]);
                    EachOption.add("D."+eachOpt3[1]);
                    SimpleAdapter adapter = new SimpleAdapter(PracticeExam.this,EachOption);
                    optList.setAdapter(adapter);

                }
                // Also runs straight after stepping from 1 to 0, redrawing question 0 with back
                // and first hidden.
                if (pos==0){

                    back.setVisibility(View.GONE);
                    optList.setVisibility(View.VISIBLE);
                    qsn.setVisibility(View.VISIBLE);
                    ans.setVisibility(View.GONE);
                    cnt.setVisibility(View.VISIBLE);
                    title.setText(QNO.get(pos));
                    qsn.setText(QuestionList.get(pos));
                    cnt.setText(String.valueOf(pos+1)+"/"+String.valueOf(QuestionList.size()));

                    per=((pos+1)*100)/QuestionList.size();
                    perc.setText(String.valueOf(per)+"%");
                    first.setVisibility(View.GONE);
                    EachOption.clear();
                    String[] eachOpt=OptionList.get(pos).split(optionBPattern);
                    EachOption.add(eachOpt[0]);
                    String[] eachOpt2=eachOpt[1].split(optionCPattern);
                    EachOption.add("B."+eachOpt2[0]);
                    String[] eachOpt3=eachOpt2[1].split(optionDPattern);
                    EachOption.add("C."+eachOpt3[0]);
                    EachOption.add("D."+eachOpt3[1]);
                    SimpleAdapter adapter = new SimpleAdapter(PracticeExam.this,EachOption);
                    optList.setAdapter(adapter);

                }
                setListViewHeightBasedOnChildren(optList,220);
            }
        });

        // Jumps to question 0 and restarts the exam: all marks are deleted, and the contents are
        // rewritten with this exam's progress set to 0 and the other rows unchanged.
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos=0;
                qsn.setVisibility(View.VISIBLE);
                optList.setVisibility(View.VISIBLE);
                first.setVisibility(View.GONE);
                ans.setVisibility(View.GONE);
                cnt.setVisibility(View.VISIBLE);
                // Hides the results list in case this click came from the results screen.
                wrongListView.setVisibility(View.GONE);
                title.setText(QNO.get(pos));
                back.setVisibility(View.GONE);
                qsn.setText(QuestionList.get(pos));
                db.delete_content();
                db.delete_marks();

                hmitems.remove(practiceItemIndex);
                hmitems.add(practiceItemIndex,new HomeItems(header,"false",0));


                for (int i=0;i<hmitems.size();i++){
                    db.addContents(hmitems.get(i));
                }
                cnt.setText(String.valueOf(pos+1)+"/"+String.valueOf(QuestionList.size()));

                per=((pos+1)*100)/QuestionList.size();
                perc.setText(String.valueOf(per)+"%");
                EachOption.clear();
                String[] eachOpt=OptionList.get(pos).split(optionBPattern);
                EachOption.add(eachOpt[0]);
                String[] eachOpt2=eachOpt[1].split(optionCPattern);
                EachOption.add("B."+eachOpt2[0]);
                String[] eachOpt3=eachOpt2[1].split(optionDPattern);
                EachOption.add("C."+eachOpt3[0]);
                EachOption.add("D."+eachOpt3[1]);
                SimpleAdapter adapter = new SimpleAdapter(PracticeExam.this,EachOption);
                optList.setAdapter(adapter);
                setListViewHeightBasedOnChildren(optList,220);
                wrongListView.setVisibility(View.GONE);



            }
        });
        // Asks for confirmation in a dialog built from R.layout.reset. Yes clears the marks and
        // progress in the same way first does, then opens Home and finishes this activity.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View veiw) {
                LayoutInflater li = LayoutInflater.from(PracticeExam.this);
                View promptsView = li.inflate(R.layout.reset, null);
                TextView no=(TextView) promptsView.findViewById(R.id.no);
                TextView yes=(TextView) promptsView.findViewById(R.id.yes);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PracticeExam.this);
                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height= display.getHeight();
                int surfacewidth = width-(width/5);
                int surfaceheight = height-(height/5);

                alertDialogBuilder.setView(promptsView);

                final AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        db.delete_content();
                        db.delete_marks();

                        hmitems.remove(practiceItemIndex);
                        hmitems.add(practiceItemIndex,new HomeItems(header,"false",0));

                        for (int i=0;i<hmitems.size();i++){
                            db.addContents(hmitems.get(i));
                        }
                        Intent i = new Intent(PracticeExam.this, Home.class);
                        startActivity(i);
                        finish();
                    }
                });

            }
        });
    }

    /**
     * Shows a plain Dialog using the dialog_demo layout.
     */
    public void openDialog(){
        final Dialog dialog=new Dialog(this);
        
        dialog.setContentView(R.layout.dialog_demo);
        dialog.show();

    }

    /**
     * Opens Home after the default back handling, then finishes this activity.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Intent intent = new Intent(PracticeExam.this,Home.class);
        startActivity(intent);
        finish();
    }

        /**
         * Sizes a ListView to its full content so that its rows fit without inner scrolling. It
         * measures each row unconstrained, then adds the dividers and extra pixels.
         */
        public void setListViewHeightBasedOnChildren(ListView listView,int extra) {
            ListAdapter listAdapter = listView.getAdapter();
            // Does nothing when the list has no adapter.
            if (listAdapter != null) {

                int numberOfItems = listAdapter.getCount();

                // Get total height of all items.
                int totalItemsHeight = 0;
                // Each row is built with a null convertView and measured with UNSPECIFIED specs,
                // so its natural height is used.
                for (int itemPos = 0; itemPos < listAdapter.getCount(); itemPos++) {
                    View item = listAdapter.getView(itemPos, null, listView);
                    item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    totalItemsHeight += item.getMeasuredHeight();
                }

                // Get total height of all item dividers.
                int totalDividersHeight = listView.getDividerHeight() *
                        (numberOfItems - 1);

                // Set list height.
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                // For example, 4 rows of 100 px with 2 px dividers and an extra of 220 give 400 +
                // 6 + 220 = 626; with no rows, the divider term is minus one divider height.
                params.height = totalItemsHeight + totalDividersHeight +extra;
                listView.setLayoutParams(params);
                listView.requestLayout();
                // Returns the list's own scroll position to the top after resizing.
                listView.scrollTo(0,0);

                Log.i("LISTHEIGHT", "Count: "+ listAdapter.getCount()
                        +" pHeight: "+params.height+
                        " Total Height: "+totalItemsHeight+
                        " D: "+listView.getDividerHeight());
            }




    }
}
