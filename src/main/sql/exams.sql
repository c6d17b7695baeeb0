-- The bundled "exams" database, built into assets/databases/exams. A "contents" row with a heading
-- starts a section; rows with an empty heading continue it, and "This is the end of the section"
-- closes it. In "questions", "Question N" and "Answer N" open blocks; rows with an empty number
-- continue the block above. An answer begins with its option letter and a space.
CREATE TABLE contents (heading TEXT NOT NULL, description TEXT NOT NULL);
CREATE TABLE questions (qsn_no TEXT NOT NULL, qsn TEXT NOT NULL);

INSERT INTO contents VALUES
('Introduction', 'Study notes for the acupuncture licensing exams, one section at a time.'),

('Strategies To Pass The Exam', 'Study a little every day and review the key points often.'),
('', 'Time yourself: the practice exam should be done within 90 minutes.'),
('', 'Aim for 75% on the practice exam before you sit the real one.'),
('', 'Learn the lists that examiners like: point sequences, crossing points, shared herbs.'),
('', 'Read every option before you answer: the best answer is often the most specific one.'),
('This is the end of the section', 'Go on with Foundation.'),

('Foundation', 'Yin and Yang: opposition, interdependence, mutual consumption and inter-transformation.'),
('', 'Five Elements: Wood, Fire, Earth, Metal, Water; generating and controlling cycles.'),
('', 'Qi, Blood and Body Fluids: Qi moves and holds the Blood; Blood nourishes and moistens.'),
('', 'The Spleen governs transformation and transportation and holds the Blood in the vessels.'),
('', 'The Liver stores the Blood and ensures the smooth flow of Qi.'),
('This is the end of the section', 'Go on with Diagnosis.'),

('Diagnosis', 'The four examinations: looking, listening and smelling, asking, palpating.'),
('', 'Eight Principles: interior and exterior, cold and heat, deficiency and excess, Yin and Yang.'),
('', 'Yang Ming Fu Organ disease has constipation, because heat binds with the stools; Yang Ming Channel disease does not.'),
('', 'A pale tongue with a thin white coat points to Qi or Blood deficiency.'),
('', 'A wiry pulse points to the Liver and Gallbladder, pain or phlegm.'),
('This is the end of the section', 'Go on with Acupuncture.'),

('Acupuncture', 'From the front centre line on the chest: Ren17, Kid23, ST17, PC1, SP18, GB23, GB22.'),
('', 'Asthma: in a deficiency case use UB13; in an excess case use Ding Chuan.'),
('', 'The two extra meridians that cross GB20 are Yang Qiao and Yang Wei.'),
('', 'LI4 is contraindicated in pregnancy; it is the command point of the face and mouth.'),
('', 'ST36 tonifies Qi and Blood and is the command point of the abdomen.'),
('This is the end of the section', 'Go on with Herbs & Herbal Formulas.'),

('Herbs & Herbal Formulas', 'The herbs that Wu Ling San and Zhu Ling Tang share: Fu Ling, Zhu Ling and Ze Xie.'),
('', 'Ma Huang releases the exterior and calms wheezing.'),
('', 'Gui Zhi Tang harmonises the Ying and Wei levels in wind-cold with sweating.'),
('', 'Si Jun Zi Tang tonifies Spleen Qi: Ren Shen, Bai Zhu, Fu Ling, Zhi Gan Cao.'),
('', 'Si Wu Tang nourishes the Blood: Shu Di Huang, Bai Shao, Dang Gui, Chuan Xiong.'),
('This is the end of the section', 'Go on with Biomedicine.'),

('Biomedicine', 'Normal adult resting heart rate: 60 to 100 beats per minute.'),
('', 'Hypertension: blood pressure of 130/80 mmHg or more on repeated readings.'),
('', 'Refer at once: chest pain with sweating, sudden weakness of one side, or a stiff neck with fever.'),
('', 'Type 1 diabetes: no insulin is made; type 2: the body resists insulin.'),
('', 'Universal precautions: clean needle technique and sharps disposal protect patient and practitioner.'),
('This is the end of the section', 'Go on with the practice exam.');

INSERT INTO questions VALUES
('Question 1', 'Which point lies on the front centre line of the chest?'),
('', 'A. Ren17'),
('', 'B. Kid23'),
('', 'C. ST17'),
('', 'D. PC1'),
('Answer 1', 'A Ren17 lies on the centre line; Kid23, ST17 and PC1 lie further out.'),
('Question 2', 'Which point treats asthma of a deficiency case?'),
('', 'A. Ding Chuan'),
('', 'B. UB13'),
('', 'C. LI4'),
('', 'D. ST36'),
('Answer 2', 'B UB13 treats the deficiency case; Ding Chuan treats the excess case.'),
('Question 3', 'Which herbs do Wu Ling San and Zhu Ling Tang share?'),
('', 'A. Ma Huang and Gui Zhi'),
('', 'B. Ren Shen and Bai Zhu'),
('', 'C. Fu Ling, Zhu Ling and Ze Xie'),
('', 'D. Dang Gui and Chuan Xiong'),
('Answer 3', 'C Fu Ling, Zhu Ling and Ze Xie are in both formulas.'),
('Question 4', 'Which extra meridians cross GB20?'),
('', 'A. Ren and Du'),
('', 'B. Chong and Dai'),
('', 'C. Yin Qiao and Yin Wei'),
('', 'D. Yang Qiao and Yang Wei'),
('Answer 4', 'D Yang Qiao and Yang Wei cross GB20.');
