-- Builds motivation.db beside it: sqlite3 motivation.db < motivation.sql
-- Column order matters: MotivationDbHelper reads the rows by index.
PRAGMA user_version = 3;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE categories (cat_id INTEGER PRIMARY KEY, cat_name TEXT NOT NULL);
CREATE TABLE quotes (quote_id INTEGER PRIMARY KEY, cat_id INTEGER NOT NULL, quote TEXT NOT NULL,
    quote_writer TEXT, favourite INTEGER NOT NULL DEFAULT 0, is_read INTEGER NOT NULL DEFAULT 0,
    is_notification_read INTEGER NOT NULL DEFAULT 0);
INSERT INTO categories (cat_id, cat_name) VALUES
    (1, 'Motivation'), (2, 'Success'), (3, 'Life'), (4, 'Kindness'), (5, 'Daily Words');
INSERT INTO quotes (quote_id, cat_id, quote, quote_writer) VALUES
    (1, 1, 'Start where you are and take one small step.', 'GoodDay'),
    (2, 1, 'Every morning is a fresh page, write something good on it.', ''),
    (3, 1, 'Little steps every day still carry you far.', 'GoodDay'),
    (4, 1, 'You do not need to be ready, you only need to begin.', ''),
    (5, 1, 'Rest if you must, but do not give up.', ''),
    (6, 1, 'The hill looks smaller once you start climbing.', 'GoodDay'),
    (7, 2, 'Success is built from habits nobody sees.', 'GoodDay'),
    (8, 2, 'Finish what you start and the next start gets easier.', ''),
    (9, 2, 'Mistakes are lessons that arrived early.', ''),
    (10, 2, 'Patience and practice beat talent that waits.', 'GoodDay'),
    (11, 2, 'Measure your progress against yesterday, not against others.', ''),
    (12, 2, 'A clear goal turns busy days into useful ones.', ''),
    (13, 3, 'Slow down long enough to notice the good around you.', ''),
    (14, 3, 'Today is the only day you can change.', 'GoodDay'),
    (15, 3, 'Laugh often, it makes the road lighter.', ''),
    (16, 3, 'Keep the friends who make you feel at home.', 'GoodDay'),
    (17, 3, 'A quiet walk can answer a loud question.', ''),
    (18, 3, 'Collect moments, not things.', ''),
    (19, 4, 'A kind word costs nothing and warms two people.', 'GoodDay'),
    (20, 4, 'Listen to understand, not to reply.', ''),
    (21, 4, 'Be gentle with yourself, you are still growing.', ''),
    (22, 4, 'Small kindness today can be a big memory tomorrow.', 'GoodDay'),
    (23, 4, 'Hold the door, share the umbrella, smile first.', ''),
    (24, 4, 'Thank someone who will not expect it.', ''),
    (25, 5, 'Focus: Do one thing well before you start the next.', ''),
    (26, 5, 'Courage: Say yes to the task that scares you a little.', 'GoodDay'),
    (27, 5, 'Gratitude: Name three good things before you sleep.', ''),
    (28, 5, 'Calm: Breathe in for four, out for six, and begin again.', ''),
    (29, 5, 'Growth: Ask one new question today.', 'GoodDay'),
    (30, 5, 'Balance: Work hard, then rest without guilt.', '');
