CREATE TABLE language (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE category (id INTEGER PRIMARY KEY, language_id INTEGER NOT NULL, name TEXT NOT NULL);
CREATE TABLE status (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL, text TEXT NOT NULL);

INSERT INTO language VALUES (1, 'English'), (2, 'Hindi');

INSERT INTO category VALUES
(1, 1, 'Attitude'),
(2, 1, 'Friendship'),
(3, 2, 'एटीट्यूड'),
(4, 2, 'दोस्ती');

INSERT INTO status VALUES
(1, 1, 'I walk my own road, at my own pace.'),
(2, 1, 'Quiet does not mean weak. Watch me work.'),
(3, 1, 'My mood is my business, my smile is a bonus.'),
(4, 2, 'A good friend is the shortest road home.'),
(5, 2, 'Old friends, new jokes, same laughter.'),
(6, 2, 'Friends are the family we pick ourselves.'),
(7, 3, 'मैं अपनी राह खुद बनाता हूँ।'),
(8, 3, 'चुप रहना कमजोरी नहीं, समझदारी है।'),
(9, 3, 'मेरा अंदाज़ ही मेरी पहचान है।'),
(10, 4, 'सच्चे दोस्त हर मुश्किल आसान कर देते हैं।'),
(11, 4, 'दोस्ती में हिसाब नहीं होता।'),
(12, 4, 'पुराने दोस्त, नई बातें, वही हँसी।');
