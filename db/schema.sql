CREATE TABLE IF NOT EXISTS area (
  id_area INT PRIMARY KEY,
  nombre_Area VARCHAR(100) NOT NULL
);
INSERT IGNORE INTO area VALUES (1, 'Area 1'), (2, 'Area 2'), (3, 'Area 3'), (4, 'Area 4'), (5, 'Area 5'), (6, 'Area 6'),
  (7, 'Area 7'), (8, 'Area 8'), (9, 'Area 9'), (10, 'Area 10'), (11, 'Area 11'), (12, 'Area 12'), (13, 'Area 13'),
  (14, 'Area 14'), (15, 'Area 15'), (16, 'Area 16'), (17, 'Area 17');
CREATE TABLE IF NOT EXISTS registro (
  id_registro INT AUTO_INCREMENT PRIMARY KEY,
  id_area INT NOT NULL,
  fecha_registro DATE NOT NULL,
  nivel_Satisfaccion INT NOT NULL,
  FOREIGN KEY (id_area) REFERENCES area (id_area)
);
CREATE TABLE IF NOT EXISTS usuario (
  usuario VARCHAR(50) PRIMARY KEY,
  contrasena VARCHAR(100) NOT NULL
);
INSERT IGNORE INTO usuario VALUES ('admin', 'admin');
