-- Starting data of the server replacement (StubServer.kt beside this file): its tables and rows.
-- H2 in SQL Server mode. Names follow what the app's @whereCond fragments name (a.AssignTo, M_USER_ROLE,
-- [T_BS_Setting], [M_Area], [M_WorkCode], Kode_proyek, WaktuUbah). Everything else is computed from these.

CREATE TABLE M_Proyek (Kode_Proyek VARCHAR(20) PRIMARY KEY, Nama_Proyek VARCHAR(200));
CREATE TABLE M_User (NIK VARCHAR(20) PRIMARY KEY, Nama VARCHAR(100), Email VARCHAR(100), Jabatan VARCHAR(100),
  Token VARCHAR(100), Status INT DEFAULT 1, WaktuUbah DATETIME);
CREATE TABLE M_USER_ROLE (ID INT IDENTITY PRIMARY KEY, NIK VARCHAR(20), Kd_Proyek VARCHAR(20), Role_Name VARCHAR(50),
  Hierarchy INT, Status INT DEFAULT 1, Tanggal_Ubah DATETIME);
CREATE TABLE T_LogWeather (ID INT IDENTITY PRIMARY KEY, NIK VARCHAR(20), KodeProyek VARCHAR(20), Tanggal DATETIME);

CREATE TABLE M_WorkCode (ID VARCHAR(20) PRIMARY KEY, Kode_Proyek VARCHAR(20), Deskripsi VARCHAR(200), Status INT DEFAULT 1,
  WaktuUbah DATETIME);
CREATE TABLE T_BS_Setting (ID INT IDENTITY PRIMARY KEY, KodeProject VARCHAR(20), WorkCodeID VARCHAR(20), TowerID VARCHAR(20),
  Tower VARCHAR(100), FloorID VARCHAR(20), Floor VARCHAR(100), Status INT DEFAULT 1, WaktuUbah DATETIME);
CREATE TABLE M_Area (ID VARCHAR(20) PRIMARY KEY, Kode_Proyek VARCHAR(20), Kode_Lokasi VARCHAR(20), Kode_Zona VARCHAR(20),
  Deskripsi VARCHAR(200), Status INT DEFAULT 1, WaktuUbah DATETIME);
CREATE TABLE M_Vendor (Kode_Vendor INT PRIMARY KEY, Nama_Vendor VARCHAR(200), Kode_proyek VARCHAR(20), Status INT DEFAULT 1,
  WaktuUbah DATETIME);
CREATE TABLE M_PICVendor (PICVendorID INT PRIMARY KEY, Name VARCHAR(100), VendorID INT, Kode_Proyek VARCHAR(20));
CREATE TABLE M_Failure_Risk (RiskValue INT PRIMARY KEY, Description VARCHAR(100), Type VARCHAR(10));
CREATE TABLE M_Failure_Effect (ID INT PRIMARY KEY, Description VARCHAR(200), Tipe VARCHAR(10), Status BIT DEFAULT 1,
  WaktuUbah DATETIME);
CREATE TABLE M_NonConformity_Classification (ID INT PRIMARY KEY, Description VARCHAR(100));
CREATE TABLE M_Keputusan (CategoryID INT PRIMARY KEY, Keterangan VARCHAR(100), Type VARCHAR(10));
-- Jenis: 'Sumber' (Get_Inspeksi_SumberInspeksi) or 'Temuan' (Get_Inspeksi_JenisTemuan)
CREATE TABLE M_Inspeksi_Kategori (CategoryID INT, Jenis VARCHAR(10), Keterangan VARCHAR(100), Status INT DEFAULT 1,
  WaktuUbah DATETIME, PRIMARY KEY (CategoryID, Jenis));

-- uploaded files; Path is what GET {url}cisuploads{Path} and GET {url}CISUploads{Path} serve
CREATE TABLE M_Document (ID INT IDENTITY PRIMARY KEY, FileName VARCHAR(260), Path VARCHAR(400), FormID VARCHAR(20),
  KodeProyek VARCHAR(20), Pengubah VARCHAR(20), WaktuUbah DATETIME, Content BLOB);

-- a finding: one header (location, type, drawing DocID) and its detail (assignee, texts, status)
CREATE TABLE T_NonConformity (ID INT IDENTITY PRIMARY KEY, KodeProyek VARCHAR(20), ZonaID VARCHAR(20), LocationID VARCHAR(20),
  AreaID VARCHAR(20), WorkCodeID VARCHAR(20), ReferenceID VARCHAR(20), Flag VARCHAR(10), DocID INT, Pembuat VARCHAR(20),
  Pengubah VARCHAR(20), Status BIT DEFAULT 1, InspectionDate DATETIME, HseManagerID VARCHAR(20), InspectorID VARCHAR(20),
  ProjectManagerID VARCHAR(20), SiteManagerID VARCHAR(20), isStopWork VARCHAR(10), Keputusan VARCHAR(20), isRead INT DEFAULT 0,
  FlagPekerjaan VARCHAR(5), CreatedDate DATETIME, WaktuUbah DATETIME);
CREATE TABLE T_NonConformityDetail (ID INT IDENTITY PRIMARY KEY, NonConformityHeaderID INT, AssignTo VARCHAR(20), VendorID INT,
  PicVendor VARCHAR(100), Subject VARCHAR(200), Description VARCHAR(2000), NonConformanceFinding VARCHAR(2000),
  CauseDescription VARCHAR(2000), CorrectiveSuggestion VARCHAR(2000), PreventiveAction VARCHAR(2000), SeverityID INT,
  SeverityReduceID INT, ClassificationID INT, TaskStatusID INT DEFAULT 0, TaskStatusAdditionalID INT DEFAULT 0,
  TargetDate DATETIME, TargetTime VARCHAR(20), Reason VARCHAR(2000), InspectedLocation VARCHAR(200),
  InspectionSourceID VARCHAR(20), InspectionFindingTypeID VARCHAR(20), FollowUpDocumentation VARCHAR(2000),
  isInspeksiPositif INT DEFAULT 0, DraftDate DATETIME, OpenDate DATETIME, InProgressDate DATETIME, ResolvedDate DATETIME,
  ClosedDate DATETIME, Pengubah VARCHAR(20), Status BIT DEFAULT 1, WaktuUbah DATETIME);
CREATE TABLE T_NonConformity_Picture (ID INT IDENTITY PRIMARY KEY, NonConformityHeaderID INT, DocID INT, Urut INT,
  Description VARCHAR(200), Pengubah VARCHAR(20), Status BIT DEFAULT 1, WaktuUbah DATETIME);
CREATE TABLE T_NonConformity_PictureDetail (ID INT IDENTITY PRIMARY KEY, NonConformityDetailID INT, DocID INT, Urut INT,
  Description VARCHAR(200), Pengubah VARCHAR(20), Status BIT DEFAULT 1, WaktuUbah DATETIME);
CREATE TABLE T_NonConformity_Comment (ID INT IDENTITY PRIMARY KEY, NonConformityDetailID INT, Description VARCHAR(2000),
  Pengubah VARCHAR(20), Pembuat VARCHAR(100), KodeProyek VARCHAR(20), Status BIT DEFAULT 1, CreatedDate DATETIME);
CREATE TABLE T_NonConformity_Coordinate (ID INT IDENTITY PRIMARY KEY, NonConformityHeaderID INT, DocID INT,
  Description VARCHAR(500), PathX REAL, PathY REAL, TaskStatusID INT, Pengubah VARCHAR(20), Status BIT DEFAULT 1,
  WaktuUbah DATETIME);

-- the repository search of the template list screen (search/repositories)
CREATE TABLE Repository (ID INT PRIMARY KEY, Name VARCHAR(100), Full_Name VARCHAR(200), Owner_Login VARCHAR(100),
  Owner_Avatar_Url VARCHAR(300), Description VARCHAR(500), Language VARCHAR(50), Stargazers_Count INT, Forks INT);

INSERT INTO M_Proyek VALUES ('9901', 'Tower Residence Jakarta'), ('9902', 'Jembatan Surabaya');

-- users: the launcher's nik / nama / token; Jabatan is what SPM_User_GetByJabatan looks for
INSERT INTO M_User VALUES
  ('1001', 'Budi Santoso', 'budi@contractor.example', 'hse officer', 'token-1001', 1, '2024-01-10 08:00:00'),
  ('1002', 'Siti Rahma', 'siti@contractor.example', 'SITE MANAGER S/A', 'token-1002', 1, '2024-01-10 08:00:00'),
  ('1003', 'Agus Wijaya', 'agus@contractor.example', 'hse manager', 'token-1003', 1, '2024-01-10 08:00:00'),
  ('1004', 'Dewi Lestari', 'dewi@contractor.example', 'project manager', 'token-1004', 1, '2024-06-15 09:00:00'),
  ('1005', 'Rudi Hartono', 'rudi@contractor.example', 'SITE MANAGER M/E', 'token-1005', 1, '2024-01-10 08:00:00');
-- roles per project: the assign-to list takes Hierarchy not null and SM / HSE Supervisor / QSPV / Mekanik;
-- QAM makes the weather-log gate apply (1002 has logged the weather today, 1003 has not)
INSERT INTO M_USER_ROLE (NIK, Kd_Proyek, Role_Name, Hierarchy, Status, Tanggal_Ubah) VALUES
  ('1001', '9901', 'QSPV', 3, 1, '2024-01-10 08:00:00'),
  ('1002', '9901', 'SM', 2, 1, '2024-01-10 08:00:00'),
  ('1002', '9901', 'QAM', NULL, 1, '2024-01-10 08:00:00'),
  ('1003', '9901', 'HSE Supervisor', 2, 1, '2024-01-10 08:00:00'),
  ('1003', '9901', 'QAM', NULL, 1, '2024-01-10 08:00:00'),
  ('1004', '9901', 'Mekanik', 4, 0, '2024-06-15 09:00:00'),
  ('1005', '9902', 'SM', 2, 1, '2024-01-10 08:00:00');
INSERT INTO T_LogWeather (NIK, KodeProyek, Tanggal) VALUES ('1002', '9901', CURRENT_TIMESTAMP);

-- masters; rows changed on 2024-06-15 are what a delta request after 2024-03-01 returns
INSERT INTO M_WorkCode VALUES
  ('101', '9901', 'Pekerjaan Struktur', 1, '2024-01-10 08:00:00'),
  ('102', '9901', 'PRELIM - Pekerjaan Persiapan', 1, '2024-01-10 08:00:00'),
  ('103', '9901', 'Pekerjaan Arsitektur', 1, '2024-06-15 09:00:00'),
  ('201', '9902', 'Pekerjaan Jembatan', 1, '2024-01-10 08:00:00');
INSERT INTO T_BS_Setting (KodeProject, WorkCodeID, TowerID, Tower, FloorID, Floor, Status, WaktuUbah) VALUES
  ('9901', '101', '1', 'Tower A', '11', 'Lantai 1', 1, '2024-01-10 08:00:00'),
  ('9901', '101', '1', 'Tower A', '12', 'Lantai 2', 1, '2024-01-10 08:00:00'),
  ('9901', '102', '2', 'Tower B', '21', 'Lantai 1', 1, '2024-01-10 08:00:00'),
  ('9901', '103', '1', 'Tower A', '11', 'Lantai 1', 1, '2024-06-15 09:00:00'),
  ('9902', '201', '9', 'Pilar', '91', 'Dek', 1, '2024-01-10 08:00:00');
INSERT INTO M_Area VALUES
  ('501', '9901', '11', '1', 'Zona Utara', 1, '2024-01-10 08:00:00'),
  ('502', '9901', '11', '1', 'Zona Selatan', 1, '2024-01-10 08:00:00'),
  ('503', '9901', '12', '1', 'Zona Timur', 1, '2024-01-10 08:00:00'),
  ('504', '9901', '21', '2', 'Zona Barat', 0, '2024-06-15 09:00:00'),
  ('901', '9902', '91', '9', 'Bentang Tengah', 1, '2024-01-10 08:00:00');
INSERT INTO M_Vendor VALUES
  (301, 'PT Beton Jaya', '9901', 1, '2024-01-10 08:00:00'),
  (302, 'CV Baja Prima', '9901', 1, '2024-01-10 08:00:00'),
  (303, 'PT Cat Lama', '9901', 0, '2024-06-15 09:00:00'),
  (304, 'PT Jembatan Kokoh', '9902', 1, '2024-01-10 08:00:00');
INSERT INTO M_PICVendor VALUES (401, 'Andi', 301, '9901'), (402, 'Rina', 302, '9901'), (403, 'Joko', 304, '9902');
INSERT INTO M_Failure_Risk VALUES (1, 'Low', '1'), (2, 'Medium', '1'), (3, 'High', '1');
INSERT INTO M_Failure_Effect VALUES
  (1, 'Jatuh dari ketinggian', 'HSE', 1, '2024-01-10 08:00:00'),
  (2, 'Tertimpa material', 'HSE', 1, '2024-01-10 08:00:00'),
  (3, 'Retak struktur', 'QNC', 1, '2024-01-10 08:00:00'),
  (4, 'Dimensi tidak sesuai', 'QNC', 1, '2024-01-10 08:00:00'),
  (5, 'Tersengat listrik', 'HSE', 0, '2024-06-15 09:00:00');
INSERT INTO M_NonConformity_Classification VALUES (1, 'Minor'), (2, 'Major'), (3, 'Critical');
INSERT INTO M_Keputusan VALUES (1, 'Rework', '1'), (2, 'Repair', '1'), (3, 'Use As Is', '1');
INSERT INTO M_Inspeksi_Kategori VALUES
  (1, 'Sumber', 'Inspeksi Rutin', 1, '2024-01-10 08:00:00'),
  (2, 'Sumber', 'Audit Internal', 1, '2024-06-15 09:00:00'),
  (1, 'Temuan', 'Unsafe Act', 1, '2024-01-10 08:00:00'),
  (2, 'Temuan', 'Unsafe Condition', 1, '2024-01-10 08:00:00');

-- files: 1, 2, 4, 5 photos (one small JPEG), 3 the drawing of finding 1 (a one-page PDF)
INSERT INTO M_Document VALUES
  (1, 'DP_finding_1a.jpg', '/QHSE/1/DP_finding_1a.jpg', 'AR.03.01', '9901', '1001', '2024-05-02 09:10:00',
   X'FFD8FFE000104A46494600010200000100010000FFDB004300080606070605080707070909080A0C140D0C0B0B0C1912130F141D1A1F1E1D1A1C1C20242E2720222C231C1C2837292C30313434341F27393D38323C2E333432FFDB0043010909090C0B0C180D0D1832211C213232323232323232323232323232323232323232323232323232323232323232323232323232323232323232323232323232FFC00011080008000803012200021101031101FFC4001F0000010501010101010100000000000000000102030405060708090A0BFFC400B5100002010303020403050504040000017D01020300041105122131410613516107227114328191A1082342B1C11552D1F02433627282090A161718191A25262728292A3435363738393A434445464748494A535455565758595A636465666768696A737475767778797A838485868788898A92939495969798999AA2A3A4A5A6A7A8A9AAB2B3B4B5B6B7B8B9BAC2C3C4C5C6C7C8C9CAD2D3D4D5D6D7D8D9DAE1E2E3E4E5E6E7E8E9EAF1F2F3F4F5F6F7F8F9FAFFC4001F0100030101010101010101010000000000000102030405060708090A0BFFC400B51100020102040403040705040400010277000102031104052131061241510761711322328108144291A1B1C109233352F0156272D10A162434E125F11718191A262728292A35363738393A434445464748494A535455565758595A636465666768696A737475767778797A82838485868788898A92939495969798999AA2A3A4A5A6A7A8A9AAB2B3B4B5B6B7B8B9BAC2C3C4C5C6C7C8C9CAD2D3D4D5D6D7D8D9DAE2E3E4E5E6E7E8E9EAF2F3F4F5F6F7F8F9FAFFDA000C03010002110311003F00C2A28A2BE74FBC3FFFD9'),
  (3, 'DP_drawing_1.pdf', '/QHSE/3/DP_drawing_1.pdf', 'AR.03.01', '9901', '1001', '2024-05-02 09:12:00',
   X'255044462D312E340A312030206F626A203C3C202F54797065202F436174616C6F67202F5061676573203220302052203E3E20656E646F626A0A322030206F626A203C3C202F54797065202F5061676573202F4B696473205B33203020525D202F436F756E742031203E3E20656E646F626A0A332030206F626A203C3C202F54797065202F50616765202F506172656E74203220302052202F4D65646961426F78205B30203020323030203130305D203E3E20656E646F626A0A787265660A3020340A303030303030303030302036353533352066200A30303030303030303039203030303030206E200A30303030303030303538203030303030206E200A30303030303030313135203030303030206E200A747261696C6572203C3C202F53697A652034202F526F6F74203120302052203E3E0A7374617274787265660A3138360A2525454F460A');
INSERT INTO M_Document SELECT 2, 'DP_finding_1b.jpg', '/QHSE/2/DP_finding_1b.jpg', FormID, KodeProyek, Pengubah, WaktuUbah, Content FROM M_Document WHERE ID = 1;
INSERT INTO M_Document SELECT 4, 'DP_finding_2.jpg', '/QHSE/4/DP_finding_2.jpg', FormID, KodeProyek, '1002', WaktuUbah, Content FROM M_Document WHERE ID = 1;
INSERT INTO M_Document SELECT 5, 'DP_progress_2.jpg', '/QHSE/5/DP_progress_2.jpg', FormID, KodeProyek, Pengubah, WaktuUbah, Content FROM M_Document WHERE ID = 1;

-- findings: header ID n has detail ID 100 + n
-- 1 QNC Open (assigned to 1002), 2 NCR Progress (to 1001), 3 INS Resolved (to 1002), 4 QNC Draft (nobody),
-- 5 NCR Closed, 6 QNC Open in project 9902, 7 QNC Open and rejected (to 1001)
INSERT INTO T_NonConformity (ID, KodeProyek, ZonaID, LocationID, AreaID, WorkCodeID, ReferenceID, Flag, DocID, Pembuat, Pengubah,
  Status, InspectionDate, HseManagerID, InspectorID, ProjectManagerID, SiteManagerID, isStopWork, Keputusan, isRead,
  FlagPekerjaan, CreatedDate, WaktuUbah) VALUES
  (1, '9901', '001', '11', '501', '101', '2', 'QNC', 3, '1001', '1001', 1, NULL, NULL, NULL, NULL, NULL, '0', '1', 0, 'W', '2024-05-02 09:15:00', '2024-05-02 09:15:00'),
  (2, '9901', '001', '12', '503', '101', '2', 'NCR', NULL, '1002', '1002', 1, NULL, NULL, NULL, NULL, NULL, '0', '2', 1, 'W', '2024-05-10 14:00:00', '2024-05-10 14:00:00'),
  (3, '9901', '001', '21', '504', '102', '2', 'INS', NULL, '1001', '1002', 1, '2024-05-20 00:00:00', '1003', '1001', '1004', '1002', '1', NULL, 0, 'P', '2024-05-20 10:30:00', '2024-05-28 16:00:00'),
  (4, '9901', '001', '11', '502', '101', '2', 'QNC', NULL, '1001', '1001', 1, NULL, NULL, NULL, NULL, NULL, '0', NULL, 0, 'W', '2024-06-01 08:00:00', '2024-06-01 08:00:00'),
  (5, '9901', '001', '12', '503', '101', '2', 'NCR', NULL, '1002', '1002', 1, NULL, NULL, NULL, NULL, NULL, '0', '3', 1, 'W', '2024-04-01 11:00:00', '2024-04-20 11:00:00'),
  (6, '9902', '001', '91', '901', '201', '2', 'QNC', NULL, '1005', '1005', 1, NULL, NULL, NULL, NULL, NULL, '0', NULL, 0, 'W', '2024-05-05 07:30:00', '2024-05-05 07:30:00'),
  (7, '9901', '001', '11', '501', '101', '2', 'QNC', NULL, '1002', '1002', 1, NULL, NULL, NULL, NULL, NULL, '0', '1', 0, 'W', '2024-05-25 13:45:00', '2024-06-02 09:00:00');
INSERT INTO T_NonConformityDetail (ID, NonConformityHeaderID, AssignTo, VendorID, PicVendor, Subject, Description,
  NonConformanceFinding, CauseDescription, CorrectiveSuggestion, PreventiveAction, SeverityID, SeverityReduceID,
  ClassificationID, TaskStatusID, TaskStatusAdditionalID, TargetDate, TargetTime, Reason, InspectedLocation,
  InspectionSourceID, InspectionFindingTypeID, FollowUpDocumentation, isInspeksiPositif, DraftDate, OpenDate, InProgressDate,
  ResolvedDate, ClosedDate, Pengubah, Status, WaktuUbah) VALUES
  (101, 1, '1002', 301, '401', '3', 'Retak rambut pada kolom K3', 'Retak pada kolom lantai 1', 'Curing kurang', 'Injeksi epoxy', 'Curing minimal 7 hari', 2, 0, 1, 1, 0, '2024-05-16 00:00:00', '17:00', NULL, NULL, NULL, NULL, NULL, 0, '2024-05-02 09:15:00', '2024-05-02 09:15:00', NULL, NULL, NULL, '1001', 1, '2024-05-02 09:15:00'),
  (102, 2, '1001', 302, '402', '1', 'Railing tangga belum terpasang', 'Tangga darurat tanpa railing', 'Material terlambat', 'Pasang railing sementara', 'Cek harian', 3, 0, 2, 2, 0, '2024-05-20 00:00:00', '12:00', NULL, NULL, NULL, NULL, NULL, 0, '2024-05-10 14:00:00', '2024-05-10 14:00:00', '2024-05-12 08:00:00', NULL, NULL, '1002', 1, '2024-05-12 08:00:00'),
  (103, 3, '1002', 301, '401', '2', 'Material tidak ditumpuk rapi', 'Tumpukan besi di jalur evakuasi', 'Area gudang penuh', 'Pindahkan ke gudang', 'Atur layout gudang', 2, 1, 1, 3, 0, '2024-05-30 00:00:00', '16:00', NULL, 'Jalur evakuasi Tower B', '1', '2', 'Foto sesudah', 0, '2024-05-20 10:30:00', '2024-05-20 10:30:00', '2024-05-21 08:00:00', '2024-05-28 16:00:00', NULL, '1002', 1, '2024-05-28 16:00:00'),
  (104, 4, '-', NULL, NULL, NULL, 'Bekisting belum dibersihkan', 'Sisa beton di bekisting', NULL, NULL, NULL, 1, 0, 0, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0, '2024-06-01 08:00:00', NULL, NULL, NULL, NULL, '1001', 1, '2024-06-01 08:00:00'),
  (105, 5, '1001', 302, '402', '4', 'Elevasi plat tidak sesuai', 'Elevasi plat turun 2 cm', 'Survey ulang', 'Screeding ulang', 'Cek elevasi sebelum cor', 2, 1, 2, 4, 0, '2024-04-15 00:00:00', '17:00', NULL, NULL, NULL, NULL, NULL, 0, '2024-04-01 11:00:00', '2024-04-01 11:00:00', '2024-04-02 08:00:00', '2024-04-12 15:00:00', '2024-04-20 11:00:00', '1002', 1, '2024-04-20 11:00:00'),
  (106, 6, '1005', 304, '403', '3', 'Baut sambungan kendor', 'Baut girder kendor', NULL, 'Kencangkan ulang', NULL, 2, 0, 1, 1, 0, '2024-05-20 00:00:00', '10:00', NULL, NULL, NULL, NULL, NULL, 0, '2024-05-05 07:30:00', '2024-05-05 07:30:00', NULL, NULL, NULL, '1005', 1, '2024-05-05 07:30:00'),
  (107, 7, '1001', 301, '401', '4', 'Selimut beton kurang', 'Tulangan terlihat di balok B2', 'Beton decking hilang', 'Grouting', 'Pasang decking', 2, 0, 2, 1, 2, '2024-06-10 00:00:00', '17:00', NULL, NULL, NULL, NULL, NULL, 0, '2024-05-25 13:45:00', '2024-05-25 13:45:00', '2024-05-26 08:00:00', '2024-05-30 10:00:00', NULL, '1002', 1, '2024-06-02 09:00:00');
INSERT INTO T_NonConformity_Picture (ID, NonConformityHeaderID, DocID, Urut, Description, Pengubah, Status, WaktuUbah) VALUES
  (1, 1, 1, 1, 'QNC', '1001', 1, '2024-05-02 09:15:00'),
  (2, 1, 2, 2, 'QNC', '1001', 1, '2024-05-02 09:15:00'),
  (3, 2, 4, 1, 'QNC', '1002', 1, '2024-05-10 14:00:00');
INSERT INTO T_NonConformity_PictureDetail (ID, NonConformityDetailID, DocID, Urut, Description, Pengubah, Status, WaktuUbah) VALUES
  (1, 102, 5, 1, 'QNC', '1001', 1, '2024-05-12 08:00:00');
INSERT INTO T_NonConformity_Comment (ID, NonConformityDetailID, Description, Pengubah, Pembuat, KodeProyek, Status, CreatedDate) VALUES
  (1, 101, 'Mohon segera diperbaiki', '1001', 'Budi Santoso', '9901', 1, '2024-05-02 10:00:00'),
  (2, 101, 'Baik, dijadwalkan minggu ini', '1002', 'Siti Rahma', '9901', 1, '2024-05-03 08:30:00'),
  (3, 102, 'Railing sementara sudah dipesan', '1001', 'Budi Santoso', '9901', 1, '2024-05-11 09:00:00');
INSERT INTO T_NonConformity_Coordinate (ID, NonConformityHeaderID, DocID, Description, PathX, PathY, TaskStatusID, Pengubah, Status, WaktuUbah) VALUES
  (1, 1, 3, 'Retak di kolom K3', 120.5, 80.25, 1, '1001', 1, '2024-05-02 09:15:00'),
  (2, 1, 3, 'Retak di kolom K4', 160.0, 60.0, 1, '1001', 1, '2024-05-02 09:15:00'),
  (3, 1, 3, 'Salah tanda', 20.0, 20.0, 1, '1001', 0, '2024-05-02 09:15:00');

INSERT INTO Repository VALUES
  (1, 'kotlin', 'JetBrains/kotlin', 'JetBrains', 'https://avatars.example/u/878437', 'The Kotlin Programming Language.', 'Kotlin', 48000, 5600),
  (2, 'okhttp', 'square/okhttp', 'square', 'https://avatars.example/u/82592', 'Square''s meticulous HTTP client for the JVM, Android, and GraalVM.', 'Kotlin', 45000, 9100),
  (3, 'retrofit', 'square/retrofit', 'square', 'https://avatars.example/u/82592', 'A type-safe HTTP client for Android and the JVM', 'Java', 42000, 7300);
