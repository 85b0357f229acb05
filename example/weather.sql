DROP TABLE IF EXISTS weather;
CREATE TABLE weather (id INT PRIMARY KEY, outlook VARCHAR(20), humidity INT, probability DOUBLE);
INSERT INTO weather (id, outlook, humidity) VALUES
	(1, 'sunny', 70),
	(2, 'sunny', 75),
	(3, 'sunny', 90),
	(4, 'overcast', 80),
	(5, 'rainy', 65),
	(6, NULL, 85);
