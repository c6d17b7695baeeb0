/*
 * Shows the user agreement text and, when the user taps the check image, records acceptance and
 * moves on to the home screen. The tap stores the boolean "agree" as true in the "key"
 * preferences, the same file and key that MainActivity reads to decide whether to send the user
 * here or straight to Home. The activity finishes after accepting, so Back from Home does not
 * return to the agreement.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Agreement extends Activity{
	
	/**
	 * check is the only image given a click listener; uncheck is shown in its place once the user
	 * has agreed.
	 */
	ImageView check,uncheck;
	/**
	 * Obtained only inside the click handler, not in onCreate.
	 */
	SharedPreferences shprf;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// The agreement body is a fixed string built in code rather than read from a string
		// resource.
		TextView text=(TextView)findViewById(R.id.text);
		check=(ImageView)findViewById(R.id.check);
		uncheck=(ImageView)findViewById(R.id.uncheck);
		// Paragraph breaks come from the embedded \n\n sequences, which the TextView renders as
		// blank lines.
		String s="User Agreement, Copyright and License\n" +
				"\n" +
				"1. This smart phone application is protected by copyright; all rights to it is held exclusively by " +
				"Example Publishers unless exceptions are explicitly provided for in the license agreement." +
				" Independently thereof, the parties hereto agree that the rules of copyright and agreement."+"\n\n"
				+"2. Users are granted non-exclusive rights to use the application. Any other ways or possibilities of using " +
				"the application is inadmissible, in particular any translation, reproduction, decompilation, transformation in a machine-readable language" +
				" and public communication; this applies to the application as a whole and to any of their parts. In running the application, users fully accepts" +
				" all rights of the publisher over the program and media content (patents, copyright, trade secrets). This applies also to the copyright of all " +
				"documentation that is available in printed or digital form. The users may not change any copyright endorsements, qualifications and/or property" +
				" statements from the publisher on the program, media or documentation."+"\n\n" +
				"3. The purchaser receives non-transferrable non-exclusive rights to the application."+"\n\n"
				+"4. The users shall store the Objects and data with due care in order to prevent third parties from accessing them and to prevent their abuse. " +
				"The Objects stored on this application may not be reproduced."+"\n\n"
				+"Transferral"+" 1.\n\n Any transferral (e.g., sale) of the Objects or data to a third party, and therefore any transfer of the rights and faculty" +
				" to use them, is only admissible with written authorization from Example Publishers"+ "\n\n"
				+"Liability " +"\n" +
				"\n1. The user is conscious of the fact that it is not always possible to create perfect databases and software; he/she will take appropriate steps " +
				"to verify the correctness of content and data in the application. "+ "\n" +
						"\n2. In the case of faulty material, manufacturing defects, the absence of characteristics, or damage in transit, or incorrect information, " +
						"Example Publishers shall not be liable for any mistake or claim made by users or anyone who study or use the material presented in this application." +
						" Example Publishers doesn’t guarantee accuracy and results of information and suggestions provided in this application.\n" +
						" 2. Example Publishers take no responsibility for incorrect entries and their consequences. Example Publisher is not responsible to verify the accuracy of data. \n" +
						"3. In no event shall Example Publishers be liable for any consequential, indirect, special, punitive or incidental damages or lost profits, whether foreseeable or " +
						"unforeseeable, based on claims of you or any other party arising out of breach or failure of express or implied warranty, breach of contract, misrepresentation, " +
						"negligence, strict liability in tort, failure of any remedy to achieve its essential purpose or otherwise." +
						" Notwithstanding the form (e.g. contract, tort or otherwise) in which any legal or equitable action may be brought, in no event will Example Publishers" +
						" or its suppliers be liable for damages or losses that exceed, in the aggregate, the following for each respective breach or series of related breaches: " +
						"with respect to the application, the amount of license fees paid by customer for the application that gave rise to such damages or losses; " +
						"and with respect to any support or other services provided hereunder, the amount of fees paid for the support or services that gave rise to such damages or losses. "+"\n\n" +
						"4. The maximal liability of Example Publishers will never top the amount you have paid for the application.\n\n"
						+ " Liabilities of the User\n\n " +
						"1. The user agrees to comply with the rules stated in this agreement. Violations of these rules are criminal offences and may also give rise to claims for damages against the user " +
						"from the licensers of Example Publishers. "+"\n\n" +
						"2. In the case of serious violations, including but not limiting to harassments, insult or threat to other users in any form or way, committed by the user, " +
						"Example Publishers may revoke the right to use this application. Data Protection The user consents to the computerised storage and processing of his/her personal data. " +
						"Conclusion of the Agreement The user understands that this agreement is not accompanied by a declaration of consent from Example Publishers" +
						" Final Provisions " +"\n"+"\n" +
						"1. The present agreement applies to Objects already delivered and still to be delivered."+
						"\n\n 2."+" If any provision of the agreement is or becomes invalid or if the agreement is incomplete, the remainder of the agreement is not affected." +
						" The invalid provision shall then be replaced by a legally valid provision which comes as close as possible to the invalid" +
						" provision in its economic effect. The same applies to possible gaps in the agreement. "+"\n" +
						"3. This agreement falls under the jurisdiction of courts in California, USA. All users, regardless of your physical location of residence or usage of this application," +
						" are subjected to laws and regulations of courts in California, USA\n";
		text.setText(s);
		
		// Accepting takes a single tap with no separate confirm step, and nothing in this class
		// sets the stored flag back to false.
		check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Swapping the two images gives a visual tick, which is only visible until
				// finish() takes effect below.
				check.setVisibility(View.GONE);
				uncheck.setVisibility(View.VISIBLE);
				// Home is started before the preference is written; startActivity only queues the
				// launch, so the write below still runs in this handler.
				Intent i = new Intent(Agreement.this, Home.class);
				startActivity(i);
				// Mode 0 is Context.MODE_PRIVATE. The file name "key" and the key "agree" must
				// match MainActivity's read, or the agreement would be shown on every launch.
				shprf=getSharedPreferences("key", 0);
				editor=shprf.edit();
				editor.putBoolean("agree", true);
				// commit() writes synchronously and returns whether it succeeded; the result is
				// not checked, so a failed write means the agreement is offered again next launch.
				editor.commit();
				// Finishing removes the agreement from the back stack; Home's own Back handling
				// then leads to MainActivity.
				finish();
				
			}
		});
	}

}
